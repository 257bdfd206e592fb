/*
 * Draws a percentage ring as two stacked MPAndroidChart pie charts in one RelativeLayout. The
 * first child is a full background ring. The second is added later, so it is drawn on top; it
 * fills only the completed share and leaves the rest transparent so the ring beneath shows
 * through. setData turns hour counts into a whole percent and redraws both charts.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.sylatia.utils.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 扇形百分比View
 */
public class PieChartView extends RelativeLayout {

    /**
     * Both charts fill the whole layout, and the order of the addView calls decides that
     * totalPieChart covers periodPieChart.
     */
    private PieChart periodPieChart, totalPieChart;
    private Context mContext;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        periodPieChart = new PieChart(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        periodPieChart.setLayoutParams(layoutParams);

        totalPieChart = new PieChart(mContext);
        totalPieChart.setLayoutParams(layoutParams);

        addView(periodPieChart);
        addView(totalPieChart);

        initPieChart(periodPieChart);
        initPieChart(totalPieChart);

        // Starts at 0 of 100, so the view shows an empty progress slice and "0%" before any caller
        // supplies data.
        setData(100, 0);
    }

    private void initPieChart(PieChart pieChart) {
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setRotationEnabled(false);
        pieChart.setSelected(false);
        pieChart.setHoleRadius(40);
    }

    public void setData(int totalHours, int currentHours) {
        // A zero total would divide by zero in accuracy, so in that case both charts keep their
        // previous data.
        if (totalHours == 0) {
            return;
        }
        // Counts at or above the total are clamped to 100. For example, setData(8, 3) gives 3 / 8
        // * 100 = 37.5, which rounds to 38.
        int scale = currentHours >= totalHours ? 100 : accuracy(currentHours, totalHours, 0);
        setPieChart1Data();
        setPieChart3Data(scale);
    }

    /**
     * 正确度
     *
     * @param num         分子
     * @param total       分母
     * @param scale       精确位数
     * @return 百分比
     */
    public int accuracy(double num, double total, int scale) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(scale);//可以设置精确几位小数
        df.setRoundingMode(RoundingMode.HALF_UP);//模式 例如四舍五入
        double accuracy_num = num / total * 100;

        // With zero fraction digits and HALF_UP, the formatted text is a whole number (37.5
        // becomes "38"), which is then parsed back to an int.
        return Integer.valueOf(df.format(accuracy_num));
    }


    /*设置数据*/
    private void setPieChart1Data() {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // A 100/0 split always draws a closed ring in the chart2 colour, whatever data is set.
        entries.add(new PieEntry(100));
        entries.add(new PieEntry(0));
        colors.add(getResources().getColor(R.color.chart2));
        colors.add(Color.TRANSPARENT);
        PieDataSet dataSet = new PieDataSet(entries, "TEST");
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setColors(colors);
        // 去除扇形旁边的label
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        periodPieChart.setData(data);
        periodPieChart.invalidate();
    }

    private void setPieChart3Data(int currentHours) {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        entries.add(new PieEntry(currentHours));
        // The remainder slice is transparent so the background ring shows for the unfinished part.
        // Value labels are off, so only the centre text shows the percent.
        entries.add(new PieEntry(100 - currentHours));
        colors.add(getResources().getColor(R.color.chart3));
        colors.add(Color.TRANSPARENT);
        PieDataSet dataSet = new PieDataSet(entries, "TEST");
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setColors(colors);
        //去除扇形旁边的label
        dataSet.setDrawValues(false);
        PieData data = new PieData(dataSet);
        // The argument is already the rounded percentage from setData, so the centre reads, for
        // example, "38%".
        totalPieChart.setCenterText(currentHours + "%");
        totalPieChart.setData(data);
        totalPieChart.invalidate();
    }
}
