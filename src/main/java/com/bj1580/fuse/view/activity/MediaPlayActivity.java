/*
 * Plays the on-demand video sections of one chapter with DWMediaPlayer on a SurfaceView, and shows
 * the chapter's price or purchase state. onResume asks the presenter for the chapter detail.
 * onBindView fills the header and posts the detail and its sections on EventBus. Picking a section
 * goes through onClickStartPlayVideo and preparePlayVideo, which check login, school binding,
 * purchase and sign-in, and then through changeVideo, which resets the player and prepares it
 * asynchronously; onPrepared starts playback and seeks. isPrepared, currentSection and
 * currentPlayPosition are shared across these callbacks, the surface callbacks and the gesture
 * code. MediaPlayHandler ticks the progress once a second and hides the controls 5 s after they
 * are shown. Sign-in and sign-out results come back from the face-detect screen and are stored in
 * MediaDataStore.
 */
package com.bj1580.fuse.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VerifyCode;
import com.bj1580.fuse.bean.VideoChapterDetail;
import com.bj1580.fuse.bean.VideoSectionBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.global.OnMediaPlayerListener;
import com.bj1580.fuse.global.StartPlayVideo;
import com.bj1580.fuse.model.MediaDataStore;
import com.bj1580.fuse.presenter.VideoPresenter;
import com.bj1580.fuse.utils.ParamsUtil;
import com.bj1580.fuse.view.adapter.VideoPagerAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.UiUtils;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.log.L;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 视频点播播放
 */
@Route(path = "/activity/video/media_play", extras = 1)
public class MediaPlayActivity extends BaseActivity<VideoPresenter, ICurrencyView> implements ICurrencyView<VideoChapterDetail>, StartPlayVideo,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, SensorEventListener,
        MediaPlayer.OnCompletionListener, OnDreamWinErrorListener, OnMediaPlayerListener {

    //改变播放进度的Message标识
    public final static int CHANGE_MEDIA_PROGRESS = 1;
    //隐藏播放控制的UI界面的Message标识
    public final static int HIDE_PLAYER_VIEW = 2;
    /**
     * Request codes for the face-detect screen. onActivityResult uses them to tell a sign-in
     * result from a sign-out result.
     */
    private static final int REQUEST_FACE_DETECT_SINGIN = 2;
    private static final int REQUEST_FACE_DETECT_SINGOUT = 3;
    /**
     * Page indices in mViewPager. onBindView selects the section page for free or bought videos
     * and the introduction page otherwise, and only when the login flag is set.
     */
    private static final int POSITION_VIDEO_SECTION = 1;
    private static final int POSITION_VIDEO_INTRODUCE = 0;


    @BindView(R.id.tv_video_is_free)
    TextView tvVideoIsFree;
    @BindView(R.id.tv_video_last_day)
    TextView tvVideoLastDay;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @BindView(R.id.tv_video_validity)
    TextView tvVideoValidity;
    @BindView(R.id.btn_video_buy)
    ImageButton btnVideoBuy;
    @BindView(R.id.playerSurfaceView)
    SurfaceView surfaceView;
    /**
     * Filled from the launch intent by ARouter.getInstance().inject in initView(Bundle). It is the
     * key for the detail request and for the learned-course record.
     */
    @Autowired
    long videoChapterId;
    @Autowired
    int subject;
    @Autowired
    String thumbUrl = "";
    @BindView(R.id.vp_video)
    ViewPager mViewPager;
    /**
     * Index into screenSizeArray, read again by setSurfaceViewLayout. The starting value 1 selects
     * a percentage entry, so the video is fitted to the area and then scaled.
     */
    private int currentScreenSizeFlag = 1;
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    /**
     * Boxed autoplay flag read by onPrepared, where null counts the same as true.
     */
    private Boolean isPlaying;
    /**
     * Set by onPrepared and cleared by initPlayInfo, changeVideo and surfaceDestroyed. Touch
     * handling, progress ticks, volume-key handling and saving the position all wait for it.
     */
    private boolean isPrepared;
    private boolean isFreeze = false;
    /**
     * Becomes true at the first automatic start. After that, changeVideo pauses a playing video
     * before it stops the player.
     */
    private boolean isStarting;
    /**
     * Entries that contain a percent sign scale the fitted video size. The first entry has none,
     * so getScreenSizeParams returns the whole area for it.
     */
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};
    private DWMediaPlayer player;
    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;
    private WindowManager wm;
    private Calendar mCalendar;
    /**
     * Previous accelerometer reading, truncated to ints. Each new reading is compared with it to
     * detect movement.
     */
    private int mX, mY, mZ;
    @BindView(R.id.iv_lock)
    ImageView lockView;
    private FuseApplication demoApplication;
    private AudioManager audioManager;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.cl_pre_watch_over)
    ConstraintLayout reWatch;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.skbProgress)
    ProgressBar skbProgress;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    @BindView(R.id.rl_below_info)
    RelativeLayout rlBelow;
    @BindView(R.id.videoIdText)
    TextView videoIdText;
    @BindView(R.id.mediaToolbar)
    GuaguaToolBar mediaToolbar;
    private int maxVolume;
    private int currentVolume;
    /**
     * Position in milliseconds. It is refreshed by every progress tick and saved when the surface
     * goes away, handed to seekTo in onPrepared, and reset to 0 on completion.
     */
    private int currentPlayPosition;
    private SensorManager sensorManager;
    private VideoChapterDetail videoDetail;
    private SurfaceHolder surfaceHolder;
    private MediaPlayHandler mPlayerHandler;
    @BindView(R.id.btn_video_start)
    Button btnCenterPlay;
    @BindView(R.id.ll_video_price)
    LinearLayout llVideoPrice;
    private VideoSectionBean currentSection;
    /**
     * First unstudied section from the presenter. The centre start button plays it while no
     * section has been chosen yet.
     */
    private VideoSectionBean fisrtSection;
    @BindView(R.id.tb_video)
    TabLayout mTabLayout;
    private GestureDetector detector;
    /**
     * Mirrors the isDelay argument of the last setLayoutVisibility call. That makes it true while
     * the controls are visible with an auto-hide pending, which lets a single tap toggle them.
     */
    private boolean isDisplay = false;
    /**
     * Time in whole seconds of the last sensor-driven orientation change. It rate-limits
     * onSensorChanged.
     */
    private long lastTimeStamp = 0;
    private boolean isFirstVideoGetData;//是否是初次访问视频数据
    private float scrollTotalDistance;//手势滑动的累计距离


    @Override
    public void onPlayError(DreamwinException exception) {
        // Errors reported by the video SDK are only shown as a toast; playback state is left as it
        // is.
        showToast(exception.getMessage());
    }


    /**
     * 初始化视频详情和视频列表的界面
     */
    private void initTabLayout() {
        // The pager's pages are built from the chapter id. setupWithViewPager makes the tabs
        // follow the pager.
        VideoPagerAdapter videoPagerAdapter = new VideoPagerAdapter(MediaPlayActivity.this, getSupportFragmentManager(), true);
        videoPagerAdapter.setArgument(videoChapterId);
        mViewPager.setAdapter(videoPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * 初始化视频UI
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        initTabLayout();
        GlideImgManager.getInstance().loadImageView(this, thumbUrl, ivThumb);
        // Consumes every touch on the player area. Before the player is prepared, touches are
        // dropped. After that, each touch restarts the 5 s hide timer and goes to MyGesture
        // through the detector.
        rlPlay.setOnTouchListener((v, event) -> {
            // 如果当前状态不是prepared
            if (!isPrepared) {
                return true;
            }
            resetHideDelayed();
            detector.onTouchEvent(event);
            return true;
        });
        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);
        playDuration.setText(ParamsUtil.millsecondsToStr(0));//播放时间
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));//总时间
        // The volume read here is the starting point for scroll gestures, and maxVolume is their
        // upper clamp.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering the activity as callback means the player is attached to the display in
        // surfaceCreated and detached in surfaceDestroyed.
        surfaceHolder.addCallback(this);
        //初始为未锁定状态
        lockView.setSelected(false);
    }


    /**
     * One listener serves every control view. Any click restarts the 5 s auto-hide first, so the
     * controls stay up while the user is interacting.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击某个控件时重置5秒隐藏
            resetHideDelayed();
            switch (v.getId()) {
                case R.id.left_image_btn:
                    // While the user is signed in, the toolbar back button asks about signing out
                    // through face detection instead of closing the screen.
                    if (MediaDataStore.getInstance().isSingin()) {
                        finishPage();
                    } else {
                        finish();
                    }
                    break;
                case R.id.iv_play:
                    changePlayStatus();
                    break;
                case R.id.iv_fullscreen:
                    // Only requests the opposite orientation. onConfigurationChanged then switches
                    // the fullscreen flag, the toolbar and the surface size.
                    if (isPortrait()) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
                case R.id.iv_lock:
                    //切换锁定状态
                    if (lockView.isSelected()) {
                        lockView.setSelected(false);
                        setLayoutVisibility(View.VISIBLE, true);
                    } else {
                        lockView.setSelected(true);
                        setLandScapeRequestOrientation();
                        setLayoutVisibility(View.GONE, true);
                        lockView.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.btn_video_buy:
                    gotoVideoOrder();
                    break;
                case R.id.backPlayList:
                    if (!isPortrait()) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
                case R.id.cl_pre_watch_over:
                    // Replays the current section from currentPlayPosition, which onCompletion has
                    // set to 0, so it starts from the beginning.
                    changeVideo(currentSection, currentPlayPosition);
                    reWatch.setVisibility(View.GONE);
                    setLayoutVisibility(View.VISIBLE, true);
                    ivPlay.setImageResource(R.mipmap.icon_pause);
                    break;
                case R.id.btn_video_start:
                    // With no section played yet, the centre button starts the first unstudied
                    // section from the chapter detail.
                    if (currentSection == null) {
                        onClickStartPlayVideo(fisrtSection);
                    } else {
                        onClickStartPlayVideo(currentSection);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @SuppressLint("HandlerLeak")
    private void initPlayHandler() {
        // Created on the UI thread, so its messages are handled there and may touch views.
        mPlayerHandler = new MediaPlayHandler();
        //设置回调接口
        mPlayerHandler.setOnPlayerListener(this);
        //延时1s开始刷新播放进度
        mPlayerHandler.sendEmptyMessageDelayed(CHANGE_MEDIA_PROGRESS, 1000);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before initView(), because the tab pages need videoChapterId and the thumbnail
        // needs thumbUrl.
        ARouter.getInstance().inject(this);
        demoApplication = (FuseApplication) getApplication();
        // The application's DRM server is reset before a new player is created. changeVideo does
        // the same before every prepare.
        demoApplication.getDRMServer().reset();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        detector = new GestureDetector(this, new MyGesture());
        initView();
        initPlayInfo();
        // Runs last. The first progress tick arrives 1 s later and does nothing until a video is
        // prepared.
        initPlayHandler();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_media_play;
    }


    @Override
    protected void initData() {
    }

    @Override
    public void setListener() {
        //标题栏返回
        mediaToolbar.setLeftImageBtnClickListener(onClickListener);
        //播放、停止控制
        ivPlay.setOnClickListener(onClickListener);
        //播放结束重新播放控制
        reWatch.setOnClickListener(onClickListener);
        //视频锁定控制
        lockView.setOnClickListener(onClickListener);
        //购买视频
        btnVideoBuy.setOnClickListener(onClickListener);
        //全屏设置
        ivFullscreen.setOnClickListener(onClickListener);
        //视频列表返回
        backPlayList.setOnClickListener(onClickListener);
        //中间开始播放按钮
        btnCenterPlay.setOnClickListener(onClickListener);
    }

    private void getData() {
        // Called from onResume, so the detail is fetched again every time the screen comes back to
        // the front. The result arrives in onBindView.
        presenter.getVideoDetail(videoChapterId);
    }


    @Override
    public void onBindView(VideoChapterDetail result) {
        mediaToolbar.setTitle(result.getTitle());
        videoDetail = result;
        fisrtSection = presenter.getFirstNotStudyVideo();
        tvVideoTitle.setText(videoDetail.getTitle());
        if (presenter.isVideoFree()) {
            if (PreferenceManager.getBoolean(MediaPlayActivity.this, "isLoginFlag", false)) {
                mViewPager.setCurrentItem(POSITION_VIDEO_SECTION);
            }
            llVideoPrice.setVisibility(View.GONE);
            btnVideoBuy.setVisibility(View.GONE);
            tvVideoIsFree.setVisibility(View.VISIBLE);
        } else if (!presenter.isBuyed()) {
            if (PreferenceManager.getBoolean(MediaPlayActivity.this, "isLoginFlag", false)) {
                mViewPager.setCurrentItem(POSITION_VIDEO_INTRODUCE);
            }
            llVideoPrice.setVisibility(View.VISIBLE);
            btnVideoBuy.setVisibility(View.VISIBLE);
            tvVideoIsFree.setVisibility(View.GONE);
            // With getPriceStr returning 99, the text becomes ¥99/套. The ¥99 part is drawn in the
            // price colour at 1.2 times the size.
            String price = "¥" + videoDetail.getPriceStr();
            price += "/套";
            int color = ContextCompat.getColor(this, R.color.text_price);
            tvVideoPrice.setText(StringUtils.changeKeyWordColor(color, new float[]{1.2f}, price, "¥" + videoDetail.getPriceStr()));
            tvVideoValidity.setText(String.format(getString(R.string.video_validity), videoDetail.getValidity()));
        } else if (presenter.isBuyed()) {
            if (PreferenceManager.getBoolean(MediaPlayActivity.this, "isLoginFlag", false)) {
                mViewPager.setCurrentItem(POSITION_VIDEO_SECTION);
            }
            btnVideoBuy.setVisibility(View.GONE);
            tvVideoIsFree.setVisibility(View.VISIBLE);
            tvVideoIsFree.setText("已购买");
            tvVideoIsFree.setTextColor(ContextCompat.getColor(this, R.color.text_price));
            tvVideoLastDay.setVisibility(View.VISIBLE);
            tvVideoLastDay.setText("剩余" + videoDetail.getRemainingDays() + "天");
            tvVideoPrice.setVisibility(View.GONE);
            tvVideoValidity.setVisibility(View.GONE);
        }
        // The detail is posted on every fetch, but the section list only on the first fetch that
        // has sections; isFirstVideoGetData blocks the repeats.
        EventBus.getDefault().post(videoDetail);
        if (videoDetail.getSections() != null) {
            if (!isFirstVideoGetData) {
                isFirstVideoGetData = true;
                EventBus.getDefault().post(videoDetail.getSections());
            }
        }
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorType, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the matching request changes the sign state. A successful sign-out
        // also closes the screen; other results change nothing.
        if (requestCode == REQUEST_FACE_DETECT_SINGIN && resultCode == RESULT_OK) {
            MediaDataStore.getInstance().setSingStatus(MediaDataStore.getSING_IN());
        } else if (requestCode == REQUEST_FACE_DETECT_SINGOUT && resultCode == RESULT_OK) {
            MediaDataStore.getInstance().setSingStatus(MediaDataStore.getSING_OUT());
            finish();
        }
    }

    /**
     * 更新界面的当前进度等信息
     */
    @Override
    public void onProgressChange() {
        // Called once a second by MediaPlayHandler. It only works while prepared and playing, and
        // returns early when the duration is not yet known.
        if (!isPrepared) {
            return;
        }
        if (player != null && player.isPlaying()) {
            currentPlayPosition = player.getCurrentPosition();
            int duration = player.getDuration();
            if (duration <= 0) {
                return;
            }
            // Inside the last 10 000 ms, a signed-in user's unlearned section is recorded in
            // MediaDataStore, marked LEARNED and posted on EventBus.
            if ((duration - currentPlayPosition) <= 10000) {
                //剩余不足10秒，已签到且未学习时标记为已学习
                if (MediaDataStore.getInstance().isSingin() && !currentSection.isStudy()) {
                    MediaDataStore.getInstance().addCourseId(videoChapterId, currentSection.getId());
                    currentSection.setLearnStatus(VideoSectionBean.LearnStatus.LEARNED);
                    EventBus.getDefault().post(currentSection);
                }
            }
            // Maps the position onto the bar's range. With a max of 100, a position of 30 000 and
            // a duration of 120 000, this gives 100 * 30000 / 120000 = 25.
            long pos = skbProgress.getMax() * currentPlayPosition / duration;
            playDuration.setText(ParamsUtil.millsecondsToStr(player.getCurrentPosition()));//正在播放时间
            skbProgress.setProgress((int) pos);
        }
    }

    /**
     * 隐藏播放控制视图
     */
    @Override
    public void onHidePlayView() {
        // Driven by HIDE_PLAYER_VIEW. Hiding with isDelay false schedules no new timer and clears
        // isDisplay.
        setLayoutVisibility(View.GONE, false);
    }


    private void initPlayInfo() {
        isPrepared = false;
        player = new DWMediaPlayer();
        // 设置为视频和音频模式
        player.setDefaultPlayMode(MediaMode.VIDEOAUDIO, new DWMediaPlayer.OnMediaModeSwitchListener() {

            @Override
            public void onMediaModeSwitchCallback(MediaMode mode) {
            }
        });
        // The player is reset before it is configured, so the listeners and the DRM port are set
        // on an idle player.
        player.reset();
        player.setAudioPlay(true);
        // 视频错误信息监听
        player.setOnDreamWinErrorListener(this);
        // 视频播放错误监听
        player.setOnErrorListener(this);
        // 视频播放结束监听
        player.setOnCompletionListener(this);
        // 视频播放大小变化监听
        player.setOnVideoSizeChangedListener(this);
        // 视频播放信息监听
        player.setOnInfoListener(this);
        // 设置DRMServerPort
        player.setDRMServerPort(demoApplication.getDrmServerPort());
        // 设置默认清晰度
        player.setDefaultDefinition(defaultDefinition);
    }

    /**
     * 切换视频的画面大小
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int flag) {
        // Stores the flag for later calls. The base area is the full display width by two fifths
        // of the height in portrait, and the whole display in landscape.
        currentScreenSizeFlag = flag;
        int width = 0;
        int height = 0;

        if (isPortrait()) {
            width = wm.getDefaultDisplay().getWidth();
            height = wm.getDefaultDisplay().getHeight() * 2 / 5;
        } else {
            width = wm.getDefaultDisplay().getWidth();
            height = wm.getDefaultDisplay().getHeight();
        }

        String val = screenSizeArray[flag];
        // Only entries with a percent sign after the first character are fitted and scaled. Other
        // entries keep the base area.
        if (val.indexOf("%") > 0) {
            int videoWidth = player.getVideoWidth();
            // When the player has not reported a size yet, 600 x 400 is used so the ratios below
            // never divide by zero.
            if (videoWidth == 0)
                videoWidth = 600;
            int videoHeight = player.getVideoHeight();
            if (videoHeight == 0)
                videoHeight = 400;
            // Scales the video to fit inside the area while keeping its aspect ratio. It shrinks
            // when the video is larger than the area and grows otherwise. Example: a portrait area
            // of 1080 x 768 and a 1280 x 720 video give rate max(0.9375, 1.185) ≈ 1.185, so the
            // result is about 1080 x 608.
            if (videoWidth > width || videoHeight > height) {
                float heightRate = (float) videoHeight / height;
                float widthRate = (float) videoWidth / width;
                float rate = Math.max(heightRate, widthRate);
                width = (int) Math.ceil((float) videoWidth / rate);
                height = (int) Math.ceil((float) videoHeight / rate);
            } else {
                float heightRate = (float) height / videoHeight;
                float widthRate = (float) width / videoWidth;
                float rate = Math.min(heightRate, widthRate);
                width = (int) Math.ceil((float) videoWidth * rate);
                height = (int) Math.ceil((float) videoHeight * rate);
            }
            // Applies the percentage to the fitted size. At 75%, 1080 x 608 becomes 810 x 456.
            width = width * ParamsUtil.getInt(val.substring(0, val.indexOf("%"))) / 100;
            height = height * ParamsUtil.getInt(val.substring(0, val.indexOf("%"))) / 100;
        }
        return new RelativeLayout.LayoutParams(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Runs every time a new surface appears, including after the app returns from the
            // background. A section that was cut off mid-way, with a nonzero position, is prepared
            // again at that position. Failures are only logged.
            this.surfaceHolder = holder;
            // 设置类型
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 缓冲进度监听
            player.setOnBufferingUpdateListener(this);
            // 播放器准备监听
            player.setOnPreparedListener(this);
            // 设置显示
            player.setDisplay(holder);
            // 保持播放不自动息屏
            player.setScreenOnWhilePlaying(true);
            if (currentSection != null && currentPlayPosition != 0) {
                changeVideo(currentSection, currentPlayPosition);
            }
        } catch (Exception e) {
            L.e("surface error", e);
        }
        L.i("surface created");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Sizes the surface buffer to the new view size.
        holder.setFixedSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Saves the position only while prepared; otherwise it would read an unprepared player.
        // Stopping and resetting means surfaceCreated has to prepare the video again through
        // changeVideo.
        if (player == null) {
            return;
        }
        if (isPrepared) {
            currentPlayPosition = player.getCurrentPosition();
        }
        // 视为未初始化
        isPrepared = false;
        player.stop();
        player.reset();
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        // 准备完毕
        isPrepared = true;
        // 如果为自动播放
        if (!isFreeze && (isPlaying == null || isPlaying)) {
            // Starts only when not frozen and the autoplay flag is null or true. The button icon
            // then shows pause.
            player.start();
            ivPlay.setImageResource(R.mipmap.icon_pause);
            if (!isStarting) {
                isStarting = !isStarting;
            }
        }
        // 跳到记录的播放位置
        player.seekTo(currentPlayPosition);
        // The video size and duration are known now, so the buffering spinner is hidden, the
        // surface is resized and the total time is shown.
        bufferProgressBar.setVisibility(View.GONE);
        setSurfaceViewLayout();
        videoDuration.setText(ParamsUtil.millsecondsToStr(player.getDuration()));
    }

    /**
     * 设置视频窗口大小
     */
    private void setSurfaceViewLayout() {
        RelativeLayout.LayoutParams p = getScreenSizeParams(currentScreenSizeFlag);
        // Centres the sized surface inside its parent, so letterboxing is split evenly.
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        surfaceView.setLayoutParams(p);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffer percent goes straight into the secondary progress, so it lines up with the
        // main progress only when the bar's max is 100.
        skbProgress.setSecondaryProgress(percent);
    }

    private void gotoVideoOrder() {
        // withObject serialises the detail through the SerializationService registered with
        // ARouter.
        ARouter.getInstance().build("/activity/videoOrder").withObject("videoChapterDetail", videoDetail).navigation();
    }

    @Override
    public void onClickStartPlayVideo(VideoSectionBean sectionBean) {
        // 点击的是当前小节则不处理
        if (sectionBean == currentSection) {
            return;
        }
        // Checks run in order: logged in, then the school binding from the stored user info. An
        // unbound user gets a dialog that leads to the binding screen, and a logged-out user is
        // sent to login.
        if (PreferenceManager.getBoolean(this, "isLoginFlag", false)) {
            if (DaoManager.getInstance().getUserBasicInfoBean().isAuth()) {
                preparePlayVideo(sectionBean);
            } else {
                DialogManager.getInstance().showOneBtnDialog(this, "由于您没有绑定驾校，无法观看视频。去绑定驾校吧", "确定", false, view -> {
                    DialogManager.getInstance().dismissDialog();
                    ARouter.getInstance().build("/activity/setting/binding_school").navigation();
                });
            }
        } else {
            ARouter.getInstance().build("/activity/login").navigation();
        }
    }

    public void preparePlayVideo(VideoSectionBean videoChapterDetailBean) {
        // A paid video that has not been bought opens the purchase dialog. Otherwise a signed-in
        // user hides the centre button and plays from 0, and anyone else gets the sign-in dialog.
        boolean isFree = presenter.isVideoFree();
        if (!isFree && !presenter.isBuyed()) {
            showAlertDialog();
        } else {
            if (MediaDataStore.getInstance().isSingin()) {
                btnCenterPlay.setVisibility(View.GONE);
                changeVideo(videoChapterDetailBean, 0);
            } else {
                showSinginDialog();
            }
        }
    }

    private void showSinginDialog() {
        // The dialog width is the screen width minus 44 dp on each side. At 1080 px and a density
        // of 3, that is 1080 - 2 * 132 = 816 px.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_singin, null);
        final ImageButton btnClose = v.findViewById(R.id.ibClose);
        final ImageButton ibSingin = v.findViewById(R.id.ibSingin);
        final AlertDialog singinDialog = new AlertDialog.Builder(this).setCancelable(true).setView(v).show();
        Window window = singinDialog.getWindow();
        int width = getResources().getDisplayMetrics().widthPixels;
        int paddingWidth = UiUtils.dp2px(this, 44);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width - paddingWidth * 2;
        window.setAttributes(lp);
        btnClose.setOnClickListener(v12 -> singinDialog.dismiss());
        ibSingin.setOnClickListener(v1 -> {
            singinDialog.dismiss();
            // The dialog closes before face detection opens. Its result returns to
            // onActivityResult with the sign-in request code.
            openFaceDetect(REQUEST_FACE_DETECT_SINGIN, MediaDataStore.getSING_IN());
        });
    }

    /**
     * 切换播放视频
     */
    private void changeVideo(VideoSectionBean bean, int currentPositon) {
        // Switches all shared state to the new section before the player is touched. The saved
        // position is what onPrepared seeks to. Hiding the controls has no effect once the
        // player's duration is no longer positive.
        EventBus.getDefault().post(bean);
        currentSection = bean;
        isPrepared = false;
        setLayoutVisibility(View.GONE, false);
        reWatch.setVisibility(View.GONE);
        bufferProgressBar.setVisibility(View.VISIBLE);
        currentPlayPosition = currentPositon;
        mediaToolbar.setTitle(bean.getTitle());
        videoIdText.setText(bean.getTitle());
        if (isStarting) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
        // Stop and reset bring the player back to idle, so new play info can be set even while a
        // previous video is loaded.
        player.stop();
        player.reset();
        // The section sequence and the user's card code are sent to the SDK as JSON user data,
        // together with the video URL.
        VerifyCode verifyCode = new VerifyCode();
        verifyCode.course_id = bean.getSequence();
        verifyCode.idcard = DaoManager.getInstance().getUserBasicInfoBean().getCardCode();
        String userData = GsonUtil.parseObjectToJson(verifyCode);

        // 设置清晰度
        player.setDefaultDefinition(defaultDefinition);
        // 播放
        player.setVideoPlayInfo(bean.getVideoUrl(), userData, this);
        player.setDisplay(surfaceHolder);
        demoApplication.getDRMServer().reset();
        // Preparing is asynchronous. The spinner stays visible until onPrepared runs.
        player.prepareAsync();
    }


    public void showAlertDialog() {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
        builder.setRightButtonText("立即购买");
        builder.setContentText("据说，看过这个视频的考试都过了，快来购买观看吧！");
        // The left button only dismisses. The right button dismisses and opens the order screen
        // for this chapter.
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


    private void setLandScapeRequestOrientation() {
        // Pins the requested orientation to the current landscape direction. At rotation 0 or 180
        // nothing is requested, so the current request stays.
        int orientation = wm.getDefaultDisplay().getRotation();
        if (Surface.ROTATION_90 == orientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (Surface.ROTATION_270 == orientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keeps currentVolume in step with the system so the next scroll gesture starts from the
        // real volume. The event still goes to super, so the system changes the volume as usual.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)) {
            int v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume != v) {
                currentVolume = v;
            }
            if (isPrepared) {
                setLayoutVisibility(View.VISIBLE, true);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 设置控制界面视图的显示，控制视图的显示隐藏逻辑
     *
     * @param visibility 控制视图的可见性
     * @param isDelay    是否5秒后自动隐藏
     */
    private void setLayoutVisibility(int visibility, boolean isDelay) {
        // Nothing happens, including the timer, until the player reports a positive duration. This
        // keeps the controls hidden while a video is loading.
        if (player == null || player.getDuration() <= 0) {
            return;
        }
        // Any pending hide is removed before a new one is scheduled, so at most one auto-hide
        // timer is active.
        mPlayerHandler.removeMessages(HIDE_PLAYER_VIEW);
        isDisplay = isDelay;
        if (isDelay) {
            mPlayerHandler.sendEmptyMessageDelayed(HIDE_PLAYER_VIEW, 5000);
        }

        // In portrait the fullscreen button follows the request, the lock is hidden and the top
        // bar stays hidden. In landscape the lock icon follows the request, but while locked every
        // other control is forced to GONE.
        if (isPortrait()) {
            ivFullscreen.setVisibility(visibility);
            lockView.setVisibility(View.GONE);
        } else {
            ivFullscreen.setVisibility(View.GONE);
            lockView.setVisibility(visibility);
            if (lockView.isSelected()) {
                visibility = View.GONE;
            }
        }
        playerTopLayout.setVisibility(isPortrait() ? View.GONE : visibility);
        playerBottomLayout.setVisibility(visibility);
        ivPlay.setVisibility(visibility);
    }


    @Override
    public boolean onError(MediaPlayer player, int arg1, int arg2) {
        // -15服务器错误
        if (-15 == arg1) {
            showToast("server_error");
        }
        return true;
    }


    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A size change re-runs the fit calculation with the new video dimensions.
        setSurfaceViewLayout();
    }



    private void resetHideDelayed() {
        // Restarts the 5 s hide countdown without changing what is visible.
        mPlayerHandler.removeMessages(HIDE_PLAYER_VIEW);
        mPlayerHandler.sendEmptyMessageDelayed(HIDE_PLAYER_VIEW, 5000);
    }

    private void changePlayStatus() {
        // Pause shows the play icon and start shows the pause icon, so the icon always offers the
        // opposite action.
        if (player.isPlaying()) {
            player.pause();
            ivPlay.setImageResource(R.mipmap.icon_play);
        } else {
            player.start();
            ivPlay.setImageResource(R.mipmap.icon_pause);
        }
    }


    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The spinner appears at buffering start only while playing. Buffering end always hides
        // it. Returning false leaves the event unconsumed.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (player.isPlaying()) {
                    bufferProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                bufferProgressBar.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    private boolean isPortrait() {
        // Any orientation other than landscape, undefined included, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Reacts only to the accelerometer and only while unlocked. A clear movement hands the
        // orientation back to the sensor, which undoes a pinned landscape or portrait request.
        if (sensorEvent.sensor == null) {
            return;
        }
        //没有主动点击锁屏时才做相应处理。
        if (!lockView.isSelected() && sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            int x = (int) sensorEvent.values[0];
            int y = (int) sensorEvent.values[1];
            int z = (int) sensorEvent.values[2];
            mCalendar = Calendar.getInstance();
            // Whole seconds, so a difference greater than 1 means at least 2 seconds between
            // switches.
            long stamp = mCalendar.getTimeInMillis() / 1000;

            int px = Math.abs(mX - x);
            int py = Math.abs(mY - y);
            int pz = Math.abs(mZ - z);

            int maxValue = getMaxValue(px, py, pz);

            // Example: a previous reading of (0,9,1) and a new one of (4,7,1) give differences 4,
            // 2 and 0; the unique maximum 4 is above 2, so the orientation is switched. A tie such
            // as (3,3,0) yields 0 and switches nothing.
            if (maxValue > 2 && (stamp - lastTimeStamp) > 1) {
                lastTimeStamp = stamp;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);//根据手机物理感应设置播放的方向。
            }
            // The reading is saved even when no switch happens, so each check compares two
            // consecutive samples.
            mX = x;
            mY = y;
            mZ = z;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onBackPressed() {
        // 横屏时返回键先切回竖屏
        if (isPortrait()) {
            // In landscape, back only returns to portrait; a second press leaves the screen.
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // The sensor listener is registered here and unregistered in onStop, so rotation tracking
        // runs only while the screen is visible.
        getData();
        //加速度传感器
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        // Before stopping, pins the orientation to the current landscape rotation, if there is
        // one.
        setLandScapeRequestOrientation();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removing every message ends the self-repeating progress loop and any pending hide.
        // Otherwise they would keep calling back into this activity.
        mPlayerHandler.removeCallbacksAndMessages(null);
        mPlayerHandler = null;
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        // Releases the player, closes the DRM stream and resets the shared MediaDataStore.
        demoApplication.getDRMServer().disconnectCurrentStream();
        MediaDataStore.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hiding and then showing again lays the controls out for the new orientation and starts a
        // fresh 5 s timer. Any lock is cleared on each orientation change.
        if (isPrepared) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }
        lockView.setSelected(false);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelow.setVisibility(View.VISIBLE);
            mediaToolbar.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.mipmap.fullscreen_close);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelow.setVisibility(View.GONE);
            mediaToolbar.setVisibility(View.GONE);
            ivFullscreen.setImageResource(R.mipmap.fullscreen_open);
        }
        // The base area differs between orientations, so the surface is refitted.
        setSurfaceViewLayout();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 播放完毕后显示重新观看
        if (isPrepared) {
            currentPlayPosition = 0;
            ivPlay.setImageResource(R.mipmap.icon_play);
            reWatch.setVisibility(View.VISIBLE);
            if (player != null) {
                player.stop();
                player.reset();
            }
        }
    }


    /**
     * 获取三维空间中该方向上面的最大值，没有唯一最大值时返回0
     */
    private int getMaxValue(int px, int py, int pz) {
        // Returns the single largest value, or 0 when there is a tie. Example: (5,2,1) returns 5,
        // and (3,3,1) returns 0.
        int maxValue = 0;
        if (px > py && px > pz) {
            maxValue = px;
        } else if (py > px && py > pz) {
            maxValue = py;
        } else if (pz > px && pz > py) {
            maxValue = pz;
        }
        return maxValue;
    }

    /**
     * Static, so it holds no implicit reference to the activity. The activity is attached through
     * setOnPlayerListener, and only two message codes are handled.
     */
    private static class MediaPlayHandler extends Handler {

        private OnMediaPlayerListener listener;

        public void setOnPlayerListener(OnMediaPlayerListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //控制播放的拖拽条的进度
                case CHANGE_MEDIA_PROGRESS:
                    // The tick is rescheduled even without a listener. The loop ends only when
                    // onDestroy removes all messages.
                    if (listener != null) {
                        listener.onProgressChange();
                    }
                    //每隔1s发送自己并以此推送进度条1s变化一次
                    sendEmptyMessageDelayed(CHANGE_MEDIA_PROGRESS, 1000);
                    break;
                //隐藏播放界面的时间
                case HIDE_PLAYER_VIEW:
                    if (listener != null) {
                        listener.onHidePlayView();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 手势辅助类
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {

        /**
         * Volume captured at onDown, which each scroll adds its accumulated change to.
         */
        private float scrollCurrentVolume;//手势开始前的音量
        /**
         * Direction decided by the first scroll of a gesture and kept until the next onDown.
         * Horizontal gestures do nothing here; vertical ones change the volume.
         */
        private Boolean isVideo;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // While locked, scrolling is consumed and ignored.
            if (lockView.isSelected()) {
                return true;
            }
            if (isVideo == null) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
            }
            if (!isVideo) {
                parseAudioScroll(distanceY);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        private void parseAudioScroll(float distanceY) {
            // Shows the controls if they are hidden. The volume changes by maxVolume over three
            // quarters of the screen height. Example: a 1920 px display gives 1440 px; with a max
            // of 15, scrolling up 720 px from volume 5 gives 5 + 15 * 720 / 1440 = 12.5, so the
            // volume is set to 12.
            if (!isDisplay) {//控制面板没有显示
                setLayoutVisibility(View.VISIBLE, true);
            }
            scrollTotalDistance += distanceY;
            float absPercent = wm.getDefaultDisplay().getHeight() * 0.75f;
            currentVolume = (int) (scrollCurrentVolume + (maxVolume * scrollTotalDistance / absPercent));
            // The result is clamped to the range 0 to maxVolume before it is applied, with no
            // system UI flag.
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Resets the per-gesture state so each gesture starts from the current volume with no
            // accumulated distance.
            scrollTotalDistance = 0;
            isVideo = null;
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles playback and makes sure the controls are shown, unless the
            // screen is locked.
            if (lockView.isSelected()) {
                return true;
            }
            if (!isDisplay) {//控制面板没有显示
                setLayoutVisibility(View.VISIBLE, true);
            }
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap toggles the controls: hides them if shown, or shows them with the 5 s
            // auto-hide.
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    @SuppressLint("CheckResult")
    private void openFaceDetect(final int requestCode, final int singType) {
        // Asks for camera and storage permissions. When granted, it opens face detection with the
        // sign type and subject, and the result comes back to onActivityResult under requestCode.
        // When denied, it offers the app's settings page.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                ARouter.getInstance().build("/activity/video/face_detect").withInt("singType", singType).withInt("subject", subject).navigation(this
                        , requestCode);
            } else {
                NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
                builder.setRightButtonText(getResources().getString(R.string.setting));
                builder.setLeftButtonText(getResources().getString(R.string.later_setting));
                builder.setContentText(String.format(getResources().getString(R.string.premission_tip), "相机/存储"));
                DialogManager.getInstance().showAlertDialog(builder, false, new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view, BaseDialog dialog) {
                        DialogManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void clickRightButton(View view, BaseDialog dialog) {
                        DialogManager.getInstance().dismissDialog();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, requestCode);
                    }
                });
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the user is signed in, pressing back is consumed here and opens the sign-out
            // prompt instead of leaving the screen.
            if (MediaDataStore.getInstance().isSingin()) {
                finishPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishPage() {
        // Confirming opens face detection for sign-out. The screen closes only after
        // onActivityResult receives a successful sign-out.
        DialogManager.getInstance().showAlertDialog(this, "是否要签退？", false, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                openFaceDetect(REQUEST_FACE_DETECT_SINGOUT, MediaDataStore.getSING_OUT());
            }
        });
    }

}
