/*
 * Shows a video course chapter, plays its sections in an embedded player, and handles buying,
 * sharing and login checks. The chapter ID and title arrive as routed Intent extras. Each onResume
 * asks the presenter for the chapter detail. onBindView, the ICurrencyView callback, then stores
 * the detail, picks a section to play, lays out the free, unbought or bought state, and posts the
 * detail and its sections on EventBus. Play requests from the start button or the section list go
 * through preparePlayVideo. It offers a purchase when the chapter is neither free nor bought, and
 * asks for confirmation on non-WiFi networks before startPlayVideo runs the player.
 */
package com.bj1580.fuse.view.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.NetworkUtil;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VideoChapterDetail;
import com.bj1580.fuse.bean.VideoSectionBean;
import com.bj1580.fuse.global.OnShareClickListenerImpl;
import com.bj1580.fuse.global.StartPlayVideo;
import com.bj1580.fuse.presenter.VideoPresenter;
import com.bj1580.fuse.view.adapter.VideoPagerAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaPlayer;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ShareDialog;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.ClickUtils;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.ScreenSizeUtils;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@Route(path = "/activity/video/play")
public class VideoActivity extends BaseActivity<VideoPresenter, ICurrencyView> implements ICurrencyView<VideoChapterDetail>, View.OnClickListener, StartPlayVideo {
    /**
     * Pager indexes used by onBindView to pick the tab shown after data loads: 0 is the
     * introduction page and 1 is the section list.
     */
    private static final int POSTITON_VIDEO_INTRODUCE = 0;
    private static final int POSTITON_VIDEO_SECTION = 1;
    @BindView(R.id.tool_bar_video)
    GuaguaToolBar mToolbar;
    @BindView(R.id.state_layout_video)
    StateLayout stateLayout;

    @BindView(R.id.rl_video_container)
    RelativeLayout rlVideoContainer;
    @BindView(R.id.rl_video_layer)
    RelativeLayout rlVideoLayer;
    @BindView(R.id.gg_player)
    GuaguaPlayer ggPlayer;
    @BindView(R.id.image_video_thumb)
    ImageView imageVideoThumb;
    @BindView(R.id.btn_video_buy)
    ImageButton btnVideoBuy;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @BindView(R.id.tv_video_validity)
    TextView tvVideoValidity;
    @BindView(R.id.tv_video_last_day)
    TextView tvVideoLastDay;
    @BindView(R.id.ll_video_price)
    LinearLayout llVideoPrice;
    @BindView(R.id.tv_video_is_free)
    TextView tvVideoIsFree;
    @BindView(R.id.tb_video)
    TabLayout mTabLayout;
    @BindView(R.id.vp_video)
    ViewPager mViewPager;
    @BindView(R.id.btn_video_start)
    TextView btnStart;

    /**
     * Filled by ARouter.inject in initView from extras of the same names. videoChapterId is the
     * chapter requested from the presenter and passed to the pager adapter.
     */
    @Autowired
    long videoChapterId;
    @Autowired
    String pictureUrl;
    @Autowired
    String videoChapterTitle;
    @Autowired
    int subjectType;

    /**
     * Null until the first onBindView. gotoVideoOrder forwards whatever value it holds at that
     * moment.
     */
    private VideoChapterDetail videoDetail;//课程详情
    /**
     * The section the start button plays. onBindView sets it to presenter.getFirstNotStudyVideo(),
     * and a section-list click replaces it.
     */
    private VideoSectionBean section;
    private SensorManager sensorManager;
    private JCVideoPlayer.JCAutoFullscreenListener sensorEventListener;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the detail on every resume, so onBindView runs again and re-evaluates the free
        // and bought state. The sensor listener is paired with the unregister in onPause and
        // relies on initView having created sensorManager.
        getData();
        Sensor accelerometerSensor = sensorManager.
                getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener,
                accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorEventListener);
        // Stops any playing video when the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press itself, the activity is not finished.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the lines below, which read videoChapterTitle and, through
        // initTabLayout, videoChapterId.
        ARouter.getInstance().inject(this);

        mToolbar.finish(this);
        mToolbar.setTitle(videoChapterTitle);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new JCVideoPlayer.JCAutoFullscreenListener();
        // Sets the player container to full width, with its height taken from
        // ScreenSizeUtils.getW16H9Scale().
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenSizeUtils.getInstance(this).getW16H9Scale());
        rlVideoContainer.setLayoutParams(layoutParams);
        initTabLayout();
    }

    private void initTabLayout() {
        VideoPagerAdapter adapter = new VideoPagerAdapter(this, getSupportFragmentManager(), false);
        adapter.setArgument(videoChapterId);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void setListener() {
        mToolbar.setRightImageBtn1OnClickListener(this);
        btnVideoBuy.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        // This reload handler calls initData. showErrorView later replaces it with one that calls
        // getData.
        stateLayout.setOnReloadClickListener(() -> {
            stateLayout.showSuccessView();
            initData();
        });
    }

    @Override
    public void showErrorView() {
        // Swaps the state layout to its error view. Reload restores the content view and repeats
        // the detail request.
        hideLoading();
        stateLayout.showErrorView();
        stateLayout.setOnReloadClickListener(() -> {
            stateLayout.showSuccessView();
            getData();
        });
    }

    private void getData() {
        showLoading();
        // The result comes back through onBindView, or through onFailed on error.
        presenter.getVideoDetail(videoChapterId);
    }

    /**
     * Unlike onClickStartPlayVideo, this path reads no login flag before preparePlayVideo.
     */
    public void onVideoChapterItemClickEvent(VideoSectionBean section) {//接收视频列表点击事件，播放所选视频
        this.section = section;
        preparePlayVideo(section);
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that isDoubleClick reports as a rapid repeat, so one press opens only one
        // share dialog, order page or player start.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.right_image_button1:
                setMobclickAgentEvent();
                shareVideo();
                break;
            case R.id.btn_video_buy:
                gotoVideoOrder();
                break;
            case R.id.btn_video_start:
                // If section is still null, for example before the detail has loaded, a free or
                // bought chapter reaches startPlayVideo and nothing plays.
                onClickStartPlayVideo(section);
                break;
        }

    }

    private void setMobclickAgentEvent() {
        // Subject types 0 and 1 log the same event. Any value outside 0 to 3 logs nothing.
        switch (subjectType) {
            case 0:
                mobclickAgentEvent("ST3382");
                break;
            case 1:
                mobclickAgentEvent("ST3382");
                break;
            case 2:
                mobclickAgentEvent("ST3562");
                break;
            case 3:
                mobclickAgentEvent("ST3682");
                break;
        }
    }

    @Override
    public void onClickStartPlayVideo(VideoSectionBean section) {//判断用户是否登录
        // The login state is the "isLoginFlag" preference, defaulting to false. A user who is not
        // logged in goes to the login route, and playback is not resumed afterwards.
        if (PreferenceManager.getBoolean(this, "isLoginFlag", false)) {
            preparePlayVideo(section);
        } else {
            ARouter.getInstance().build("/activity/login").navigation();
        }
    }

    private void gotoVideoOrder() {//跳转到购买页面
        mobclickAgentEvent("ST3381");
        // The chapter detail travels to the order page as an object extra.
        ARouter.getInstance().build("/activity/videoOrder").withObject("videoChapterDetail", videoDetail).navigation();
    }

    public void preparePlayVideo(VideoSectionBean videoSection) {
        // Both flags come from the presenter's state after the latest detail load.
        if (presenter.isVideoFree() || presenter.isBuyed()) {
            checkCurrentNet(videoSection);
        } else {
            showAlertDialog();
        }
    }

    //WiFi下直接播放，移动网络下先确认再播放
    private void checkCurrentNet(final VideoSectionBean section) {
        NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo(this);
        // Any connection other than WiFi gets the confirmation dialog first.
        if (!NetworkUtil.isWifiConnected(networkInfo)) {
            NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
            builder.setRightButtonText("继续");
            builder.setLeftButtonText("取消");
            builder.setContentText("您正在使用手机流量观看，土豪请继续！");
            // Cancel only dismisses the dialog. Continue dismisses it and plays the section
            // captured in this call.
            DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
                @Override
                public void clickLeftButton(View view, BaseDialog dialog) {
                    DialogManager.getInstance().dismissDialog();
                }

                @Override
                public void clickRightButton(View view, BaseDialog dialog) {
                    DialogManager.getInstance().dismissDialog();
                    startPlayVideo(section);
                }
            });
        } else {
            startPlayVideo(section);
        }
    }

    public void startPlayVideo(VideoSectionBean bean) {//播放视频
        // A null section is ignored, leaving the thumbnail layer in place.
        if (bean != null) {
            // Hides the cover layer and reveals the player, then loads the section's URL and title
            // and starts playback.
            rlVideoLayer.setVisibility(View.GONE);
            ggPlayer.setVisibility(View.VISIBLE);
            ggPlayer.setUp(bean.getVideoUrl(), 0, bean.getTitle());
            ggPlayer.startVideo();
            // Posts the section that is now playing on the default EventBus for its subscribers.
            EventBus.getDefault().post(bean);
        }
    }

    public void showAlertDialog() {
        // Only the right-hand button text is set. That button dismisses the dialog and opens the
        // order page, and the left one just dismisses.
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
        builder.setRightButtonText("立即购买");
        builder.setContentText("据说，看过这个视频的考试都过了，快来购买观看吧！");
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                gotoVideoOrder();
            }
        });
    }

    /**
     * Builds a web share card with the launcher icon as its thumbnail. It hands the ShareAction to
     * the ShareDialog, whose listener shows a toast when a share result arrives.
     */
    public void shareVideo() {
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.synedex.student");
        web.setTitle("啾啾驾培在线视频，囊括驾考所有难点!");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("教学视频在家学，实拍考场提前看！随时学车好伙伴！");//描述
        ShareAction action = new ShareAction(this).withMedia(web);
        final ShareDialog dialog = new ShareDialog(this);
        dialog.setOnShareClickListener(new OnShareClickListenerImpl(this, dialog, action) {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.showToast(VideoActivity.this, "分享成功！");
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the share platforms' screens to the Umeng share API, which needs
        // them to report the share outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBindView(VideoChapterDetail videoDetail) {
        this.videoDetail = videoDetail;
        // Makes the start button play the presenter's first not-yet-studied section rather than a
        // fixed one.
        this.section = presenter.getFirstNotStudyVideo();
        mToolbar.setTitle(videoDetail.getTitle());
        tvVideoTitle.setText(videoDetail.getTitle());
        // The free check wins over the bought check. Only a logged-in user gets switched to the
        // section tab.
        if (presenter.isVideoFree()) {
            if (PreferenceManager.getBoolean(this, "isLoginFlag", false)) {
                mViewPager.setCurrentItem(POSTITON_VIDEO_SECTION);
            }
            llVideoPrice.setVisibility(View.GONE);
            btnVideoBuy.setVisibility(View.GONE);
            tvVideoIsFree.setVisibility(View.VISIBLE);
        } else if (!presenter.isBuyed()) {
            if (PreferenceManager.getBoolean(this, "isLoginFlag", false)) {
                mViewPager.setCurrentItem(POSTITON_VIDEO_INTRODUCE);
            }
            llVideoPrice.setVisibility(View.VISIBLE);
            btnVideoBuy.setVisibility(View.VISIBLE);
            tvVideoIsFree.setVisibility(View.GONE);
            // With a price string of "99", shortPrice is "¥99" and longPrice is "¥99/套". The full
            // text and the "¥99" keyword are passed to changeKeyWordColor along with the price
            // color and a 1.2 factor.
            String shortPrice = "¥" + videoDetail.getPriceStr();
            String longPrice = shortPrice + "/套";
            int color = getResources().getColor(R.color.text_price);
            tvVideoPrice.setText(StringUtils.changeKeyWordColor(color, new float[]{1.2f}, longPrice, shortPrice));
            tvVideoValidity.setText(String.format(getString(R.string.video_validity), videoDetail.getValidity()));
        } else if (presenter.isBuyed()) {
            if (PreferenceManager.getBoolean(this, "isLoginFlag", false)) {
                mViewPager.setCurrentItem(POSTITON_VIDEO_SECTION);
            }
            btnVideoBuy.setVisibility(View.GONE);
            tvVideoIsFree.setVisibility(View.VISIBLE);
            tvVideoIsFree.setText("已购买");
            tvVideoIsFree.setTextColor(getResources().getColor(R.color.text_price));
            tvVideoLastDay.setVisibility(View.VISIBLE);
            tvVideoLastDay.setText("剩余" + videoDetail.getRemainingDays() + "天");
            tvVideoPrice.setVisibility(View.GONE);
            tvVideoValidity.setVisibility(View.GONE);
        }
        GlideImgManager.getInstance().loadImageView(VideoActivity.this, videoDetail.getPictureUrl(), imageVideoThumb);
        // Posts the detail, and the sections list only when it is non-null, on EventBus for its
        // subscribers.
        EventBus.getDefault().post(videoDetail);
        if (videoDetail.getSections() != null)
            EventBus.getDefault().post(videoDetail.getSections());
        hideLoading();
    }

    @Override
    public void onFailed(Call call, Throwable e, int errorNo, String strMsg) {
        // showErrorView also calls hideLoading and installs a reload handler that calls getData.
        hideLoading();
        showErrorView();
    }
}
