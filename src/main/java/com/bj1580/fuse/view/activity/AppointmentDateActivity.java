/*
 * Activity that lists bookable course slots for one coach and site, day by day, and lets the user
 * pick one slot to book. initView injects the routing extras, chooses an analytics code and wires
 * the views. initData requests the available dates and fills the horizontal date bar. That success
 * then loads the first day's courses. Picking a date, pulling to refresh and the reload button all
 * reload courses for nextDate. Tapping a row sets mSelectedPos and enables the confirm button,
 * which routes to the appointment detail screen with the chosen slot.
 */
package com.bj1580.fuse.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.AppointDateBean;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.HorizontalNavigationBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.StorageActivityListUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.widget.GuaguaRefreshHeaderView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Other screens open this activity through this route path, passing the extras injected below.
 */
@Route(path = "/activity/appointment_date")
public class AppointmentDateActivity extends BaseActivity
        implements OnRefreshListener,HorizontalNavigationBar.SelectDate{

    @BindView(R.id.toolbar_appointment_date)
    GuaguaToolBar toolbarAppointmentDate;

    @BindView(R.id.btn_confirm_appoint)
    Button btnConfirmAppoint;
    /**
     * This refreshable list is looked up under the id state_layout. The state container is the
     * separate stateLayoutAppointDate field.
     */
    @BindView(R.id.state_layout)
    IRecyclerView recyclerAppointDate;

    @BindView(R.id.horizontal_scroll_bar)
    HorizontalNavigationBar horizontalScrollBar;

    private AppointDateAdapter mAppointAdapter;
    /**
     * Backs the adapter. A successful non-empty course fetch clears and refills it, and so does a
     * failure.
     */
    private List<AppointDateBean> datas;

    @BindView(R.id.state_layout_appoint_date)
    StateLayout stateLayoutAppointDate;
    private GuaguaRefreshHeaderView refreshHeaderView;
    /**
     * Filled from intent extras by ARouter's inject in initView. coachId and siteId stay 0 when
     * their extra is absent.
     */
    @Autowired
    long coachId;
    @Autowired
    String part;

    @Autowired
    long siteId;

    @Autowired
    String coachName ;

    @Autowired
    String siteName;

    /**
     * Caller tag. Together with part, it picks the analytics code in initView.
     */
    @Autowired
    String fromWhere;

    private LinearLayoutManager layoutManager;

    /**
     * Index into datas of the highlighted slot, or -1 for none. The confirm button reads it, and
     * it is reset to -1 whenever datas is replaced or the date changes.
     */
    private int mSelectedPos = -1;

    /**
     * Timestamps from the date request and their weekday labels, kept index-aligned for the date
     * bar. An empty dates list tells the reload button that the date request never succeeded.
     */
    private List<Long> dates = new ArrayList<>();
    private List<String> weeks = new ArrayList<>();
    /**
     * Formatted string of the day being shown. Refresh, reload and the confirm button's
     * specificTime all reuse it.
     */
    private String nextDate= "";
    /**
     * True while a pull-to-refresh is pending, so the course callbacks know to stop the refresh
     * spinner.
     */
    private boolean isRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_date;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The confirm button stays unclickable until a slot row is tapped.
        btnConfirmAppoint.setClickable(false);
        // Injection must come before the fromWhere and part checks below, or they would read unset
        // fields.
        ARouter.getInstance().inject(this);
        // For example, coming from ChooseCoachActivity with part PART_TWO or TWO gives ST341251.
        // Any other combination leaves mobclickAgentCode as it was.
        if ("MyCoachActivity".equals(fromWhere)){
            mobclickAgentCode = "ST5A1";
        }else if ("ChooseCoachActivity".equals(fromWhere)){
            if ("PART_TWO".equals(part) || "TWO".equals(part)){
                mobclickAgentCode = "ST341251";
            }else if ("PART_THREE".equals(part) || "THREE".equals(part)){
                mobclickAgentCode = "ST351251";
            }
        }
        AppManager.getAppManager().addActivity(this);
        StorageActivityListUtil.addDestoryActivity(this, "AppointmentDateActivity");
        // The bar calls getReminderdata when the user picks a date.
        horizontalScrollBar.setSelectDate(this);
        refreshHeaderView = ((GuaguaRefreshHeaderView) recyclerAppointDate.getRefreshHeaderView());
        toolbarAppointmentDate.finish(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerAppointDate.setLayoutManager(layoutManager);
        mAppointAdapter = new AppointDateAdapter(this);
        recyclerAppointDate.setIAdapter(mAppointAdapter);
    }

    @Override
    public void showErrorView() {
        hideLoading();
        stateLayoutAppointDate.showErrorView();
    }

    @Override
    protected void initData() {
        getDateList();
        datas = new ArrayList<>();
    }

    @Override
    public void setListener() {
        recyclerAppointDate.setOnRefreshListener(this);
        stateLayoutAppointDate.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                stateLayoutAppointDate.showSuccessView();
                // An empty dates list means the date request never loaded, so it is retried from
                // the start. Otherwise only the current day's courses are reloaded.
                if (dates.size() == 0){
                    getDateList();
                }else {
                    getRemainderCourseList(nextDate);
                }
            }
        });
        btnConfirmAppoint.setOnClickListener(view -> {
            // specificTime joins nextDate and the slot's course time with two spaces between them.
            if (mSelectedPos != -1) {
                ARouter.getInstance().build("/activity/appoint_detail")
                        .withString("specificTime", nextDate + "  " + datas.get(mSelectedPos).getCourseTime())
                        .withString("part", part)
                        .withString("coachName",coachName)
                        .withDouble("originalMoney", datas.get(mSelectedPos).getMoney())
                        .withLong("courseId", datas.get(mSelectedPos).getId())
                        .withString("siteName",siteName == null ? "" : siteName)
                        .navigation();
            }else {
                // Shown when no slot has been picked yet.
                ToastUtil.showToast(this,"请先选择时间段");
            }
        });
    }




    /**
     * 获取日期列表
     */
    private void getDateList() {
        // When offline, the error view is shown so its reload button can retry later.
        if (!NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        EcarCallBack<BaseBean, List<Long>> dateCallBack = new EcarCallBack<BaseBean, List<Long>>() {
            @Override
            protected void onSucess(List<Long> dateBeen) {
                hideLoading();
                // Skips all view work if the activity is already closing.
                if (AppointmentDateActivity.this.isFinishing()) {
                    return;
                }
                // A null or empty date list leaves the bar and the list blank, with no error view.
                if (dateBeen == null || dateBeen.isEmpty()) {
                    return;
                }
                // Appends rather than replaces. The reload path only calls this while dates is
                // still empty.
                for (int i = 0; i < dateBeen.size(); i++) {
                    dates.add(dateBeen.get(i));
                    weeks.add(DateUtil.getWeekOfDate(new Date(dateBeen.get(i)))) ;
                }
                if (horizontalScrollBar != null){
                    horizontalScrollBar.setDatas(dates,weeks);
                    horizontalScrollBar.invalidate();
                }
                // The first returned day becomes the current date, and its courses are fetched at
                // once.
                nextDate = DateUtil.timestampStr2(dateBeen.get(0));
                getRemainderCourseList(DateUtil.timestampStr2(dateBeen.get(0)));
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errCode, String msg) {
                hideLoading();
                showErrorView();
            }
        };
        HttpUtils.getInstance().getCall("/oa/course/courseDate", GsonUtil.Map2Json(map), dateCallBack);
    }

    /**
     * 获取课程列表
     */
    private void getRemainderCourseList(String date) {
        // The loading indicator is shown first, and the offline branch below hides it again.
        showLoading();
        if (!NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)){
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        Map<String,Object> map = new HashMap<>();
        // Both spellings of each part are sent as TWO or THREE. Any other value sends no part key
        // at all.
        if ("PART_TWO".equals(part) || "TWO".equals(part)){
            map.put("part","TWO");
        }else if ("PART_THREE".equals(part) || "THREE".equals(part)){
            map.put("part","THREE");
        }
        map.put("siteId",siteId);
        map.put("coachId",coachId);
        map.put("courseDate",date);
        EcarCallBack<BaseBean,List<AppointDateBean>> courseCallBack = new EcarCallBack<BaseBean, List<AppointDateBean>>() {
            @Override
            protected void onSucess(List<AppointDateBean> appointDateBeans) {
                if (AppointmentDateActivity.this.isFinishing()) {
                    return;
                }
                hideLoading();
                if (isRefresh) {
                    recyclerAppointDate.setRefreshing(false);
                    isRefresh = false;
                }
                stateLayoutAppointDate.showSuccessView();
                // An empty day shows the empty view but leaves datas and mSelectedPos as the
                // previous fetch left them.
                if (appointDateBeans == null || appointDateBeans.size() == 0) {
                    stateLayoutAppointDate.showEmptyView(0, getResources().getString(R.string.no_course_msg));
                } else {
                    // The selection is cleared before the list is swapped, so the index never
                    // points into the new data.
                    mSelectedPos = -1;
                    datas.clear();
                    datas.addAll(appointDateBeans);
                    mAppointAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errCode, String msg) {
                if (AppointmentDateActivity.this.isFinishing()) {
                    return;
                }
                hideLoading();
                // Stops the spinner only if the header is still refreshing.
                if (isRefresh && refreshHeaderView.isRefreshing()){
                    recyclerAppointDate.setRefreshing(false);
                    isRefresh = false;
                }
                // On failure the list is emptied, so no stale slot can be confirmed.
                mSelectedPos = -1;
                datas.clear();
                mAppointAdapter.notifyDataSetChanged();
                showErrorView();
            }
        };
        HttpUtils.getInstance().getCall("/oa/course/courseList",GsonUtil.Map2Json(map),courseCallBack);
    }

    @Override
    public void onRefresh() {
        // Reloads the current day, and isRefresh lets the callback stop the spinner afterwards.
        isRefresh = true;
        getRemainderCourseList(nextDate);
    }

    /**
     * Called by the date bar. It fetches that day's courses, makes that day current, and greys out
     * and disables the confirm button until a new slot is picked.
     */
    @Override
    public void getReminderdata(Long times) {
        getRemainderCourseList(DateUtil.timestampStr2(times));
        nextDate = DateUtil.timestampStr2(times);
        mSelectedPos = -1;
        btnConfirmAppoint.setBackgroundResource(R.drawable.shape_btn_gray);
        btnConfirmAppoint.setClickable(false);
    }

    /**
     * Renders the rows in datas and keeps at most one row selected. Tapping a row moves the
     * highlight and enables the confirm button.
     */
    private class AppointDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater mLayoutInflater =  LayoutInflater.from(AppointmentDateActivity.this);
        private Context mContext ;

        public AppointDateAdapter(Context context) {
            mContext = context ;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppointDateHolder(mLayoutInflater.inflate(R.layout.item_appoint_date,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppointDateHolder appointDateHolder = (AppointDateHolder) holder;
            appointDateHolder.itemAppointTime.setText(datas.get(position).getCourseTime());

            appointDateHolder.itemAppointPrice.setText(datas.get(position).getMoney()+"");
            appointDateHolder.itemAppointAmount.setText(datas.get(position).getSurplusCount()+"");

            // The background follows the bean's selected flag, which the click handler keeps in
            // step with mSelectedPos.
            if (datas.get(position).isSelected()) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_item));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }

            // Rows flagged REPET show their description in a one-button dialog instead of being
            // selected. A null description becomes an empty message.
            holder.itemView.setOnClickListener(view -> {
                if("REPET".equals(datas.get(position).getFlag())) {
                     DialogManager.getInstance().showOneBtnDialog(AppointmentDateActivity.this,datas.get(position).getDescription()== null ? "" : datas.get(position).getDescription(), "确认",false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogManager.getInstance().dismissDialog();
                        }
                    });
                } else {
                    btnConfirmAppoint.setClickable(true);
                    btnConfirmAppoint.setBackgroundResource(R.drawable.btn_green_9dp);
                    // Example: with slot 2 selected, tapping slot 5 clears slot 2's flag and
                    // redraws it, then marks slot 5 and redraws it. Tapping slot 5 again changes
                    // nothing.
                    if ( mSelectedPos != position ) {
                        if ( mSelectedPos != -1 ) {
                            datas.get(mSelectedPos).setSelected(false);
                            notifyItemChanged(mSelectedPos);
                        }
                        mSelectedPos = position;
                        datas.get(mSelectedPos).setSelected(true);
                        notifyItemChanged(mSelectedPos);
                    }
                }
            });
            // This runs after setOnClickListener, which makes the view clickable, so these
            // setClickable calls decide the final state. Rows with surplusCount 0 and rows flagged
            // BUGHT are greyed and disabled, and BUGHT rows also get a suffix on the count.
            if (datas.get(position).getSurplusCount() == 0){
                setLineColor(holder,R.color.text_weak);
                holder.itemView.setClickable(false);
            }else if ("BUGHT".equals(datas.get(position).getFlag())) {
                setLineColor(holder,R.color.text_weak);
                holder.itemView.setClickable(false);
                //"已约过"
                appointDateHolder.itemAppointAmount.setText(datas.get(position).getSurplusCount() + "(已约过)");
            }else {
                setLineColor(holder,R.color.text_strong);
                holder.itemView.setClickable(true);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
    /**
     * Applies one colour resource to all three text views of a row.
     */
    private void setLineColor(RecyclerView.ViewHolder holder,int color){
        AppointDateHolder viewHolder = (AppointDateHolder) holder;
        viewHolder.itemAppointAmount.setTextColor(getResources().getColor(color));
        viewHolder.itemAppointPrice.setTextColor(getResources().getColor(color));
        viewHolder.itemAppointTime.setTextColor(getResources().getColor(color));
    }

    /**
     * Holds the three text views of an item_appoint_date row, bound in the constructor.
     */
    static class AppointDateHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_appoint_time)
        TextView itemAppointTime;
        @BindView(R.id.item_appoint_price)
        TextView itemAppointPrice;
        @BindView(R.id.item_appoint_amount)
        TextView itemAppointAmount;
        public AppointDateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
