/*
 * Order confirmation screen for one video chapter. initView injects the chapter detail passed by
 * the router, closes with a toast if it is missing, and otherwise fills in the picture, title,
 * section count, validity and prices. A commit tap that is not a double click shows a loader and
 * asks the presenter to place the order with the chapter id and ticketId. onBindView receives the
 * result, opens the order detail screen when the order's fee flag is YES, and closes this screen
 * either way; a failure only hides the loader.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.VideoChapterDetail;
import com.bj1580.fuse.bean.VideoOrderDetailBean;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.presenter.VideoOrderPresenter;
import com.bj1580.fuse.view.inter.IVideoOrderView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ListDialog;
import com.sylatia.utils.ClickUtils;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.StringUtils;

import java.util.List;

import retrofit2.Call;

@Route(path = "/activity/videoOrder", extras = 1)
public class VideoOrderActivity extends BaseActivity<VideoOrderPresenter, IVideoOrderView> implements IVideoOrderView<VideoOrderDetailBean>, ListDialog.OnCommitClickListener {

    @BindView(R.id.tool_bar_video_enrollment)
    GuaguaToolBar mToolBar;
    @BindView(R.id.image_video_thumb)
    ImageView imageVideoThumb;
    @BindView(R.id.tv_video_chapter_title)
    TextView tvVideoChapterTitle;
    @BindView(R.id.tv_video_chapter_sections)
    TextView tvVideoChapterSections;
    @BindView(R.id.tv_video_chapter_price)
    TextView tvVideoChapterPrice;
    @BindView(R.id.tv_video_validity)
    TextView tvVideoValidity;
    @BindView(R.id.tv_video_order_total_price)
    TextView tvVideoOrderTotalPrice;
    @BindView(R.id.tv_video_order_act_price)
    TextView tvVideoOrderActPrice;
    @BindView(R.id.btn_video_order_commit)
    Button btnVideoOrderCommit;

    @Autowired
    VideoChapterDetail videoChapterDetail;
    private Long ticketId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
        // finish() does not end this method, so the else branch is what keeps the code below from
        // reading a null detail.
        if (videoChapterDetail == null){
            showToast("订单出现异常，请重试");
            finish();
        }else {
            GlideImgManager.getInstance().loadImageView(this, videoChapterDetail.getPictureUrl(), imageVideoThumb);
            tvVideoChapterTitle.setText(videoChapterDetail.getTitle());
            // The section count is the size of the sections list, e.g. five sections shows 共5节.
            tvVideoChapterSections.setText("共" + videoChapterDetail.getSections().size() + "节");
            String priceStr = videoChapterDetail.getPriceStr();
            String str = "¥" + priceStr;
            tvVideoChapterPrice.setText(StringUtils.changeKeyWordColor(0, new float[]{1.5f}, str, priceStr));
            tvVideoValidity.setText(videoChapterDetail.getValidity() + "天观看权");
            // The price is formatted to two decimals, e.g. 12.5 shows ¥ 12.50.
            tvVideoOrderTotalPrice.setText("¥ " + String.format("%.2f", videoChapterDetail.getPrice()));
            tvVideoOrderActPrice.setText(getActPrice(videoChapterDetail.getPrice()));
        }
    }

    /**
     * Builds the payable-amount line by inserting the two-decimal ¥ price (12.5 becomes ¥12.50)
     * into the may_pay string resource. The price is then passed to StringUtils.changeKeyWordColor
     * with the text_price colour.
     */
    private CharSequence getActPrice(Double price) {
        String priceStr = "¥" + String.format("%.2f", price);
        String actPriceStr = String.format(FuseApplication.mContext.getResources().getString(R.string.may_pay), priceStr);
        return StringUtils.changeKeyWordColor(getResources().getColor(R.color.text_price), new float[]{1.5f}, actPriceStr, priceStr);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.btn_video_order_commit})
    public void onViewClicked(View view) {
        // Returns early when ClickUtils reports a double click, so repeated taps do not send extra
        // order requests.
        if (ClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.btn_video_order_commit:
                //提交
                commitVideoEnrollment();
                break;
        }
    }

    /**
     * Relies on initView having found a non-null videoChapterDetail; the loader shown here is
     * hidden again in onBindView or onFailed.
     */
    private void commitVideoEnrollment() {
        showLoading();
        presenter.putVideoOrder(videoChapterDetail.getId(),ticketId);
    }

    @Override
    public void onDialogCommitClick(ListDialog listDialog) {
        listDialog.dismiss();
    }

    @Override
    public void orderCoupon(List<Coupon> list) {

    }

    @Override
    public void onBindView(VideoOrderDetailBean videoEnrollmentDetailBean) {
        hideLoading();
        // The unbraced if covers only the navigation, which carries the bean and its order id;
        // finish runs whatever the flag is.
        if (YNEnum.YES == videoEnrollmentDetailBean.getOrderFeeFlag())
            ARouter.getInstance().build("/activity/videoOrderDetail")
                    .withObject("videoEnrollmentDetail", videoEnrollmentDetailBean)
                    .withLong("id", videoEnrollmentDetailBean.getOrderId())
                    .navigation();
        finish();
    }

    @Override
    public void onFailed(Call call, Throwable t, int id, String msg) {
        // The screen stays open, so the user can tap commit again.
        hideLoading();
    }
}
