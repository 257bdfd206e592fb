/*
 * Shows one safety video's details and plays it on demand. initView injects the route extras,
 * fills the toolbar, abstract, teacher name and thumbnail, and creates the sensor objects that
 * onResume and onPause then register and unregister. Tapping start checks the saved login flag and
 * the Wi-Fi state before startPlayVideo swaps the thumbnail layer for the player. Leaving the
 * screen releases playback.
 */
package com.bj1580.fuse.view.activity;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.NetworkUtil;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.SafeVideo;
import com.bj1580.fuse.presenter.VideoPresenter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaPlayer;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * <p>Description: 视频播放主界面
 */
@Route(path = "/activity/safe/video/play")
public class SafeVideoActivity extends BaseActivity<VideoPresenter, ICurrencyView> implements View.OnClickListener {

    @BindView(R.id.tool_bar_video)
    GuaguaToolBar mToolbar;
    @BindView(R.id.rl_video_layer)
    RelativeLayout rlVideoLayer;
    @BindView(R.id.gg_player)
    GuaguaPlayer ggPlayer;
    @BindView(R.id.image_video_thumb)
    ImageView imageVideoThumb;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_safe_video_class_abstract)
    TextView videoAbstract;
    @BindView(R.id.tv_video_is_free)
    TextView tvVideoIsFree;
    @BindView(R.id.tv_video_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.btn_video_start)
    TextView btnStart;
    /**
     * Filled by the generated ARouter injector from the "safeVideo" extra, and null when the
     * launcher passed none.
     */
    @Autowired
    SafeVideo safeVideo;
    /**
     * Created in initView and registered only between onResume and onPause, so it reacts to the
     * accelerometer only while the screen is in front.
     */
    private JCVideoPlayer.JCAutoFullscreenListener sensorEventListener; // 重力感应
    private SensorManager sensorManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_video;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // sensorManager is assigned in initView, so this relies on initView having run before the
        // first resume.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorEventListener);
        // Stops any playing video so that playback does not go on once the screen is no longer in
        // front.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it has handled the back press (true), the activity stays
        // open; otherwise the normal back handling closes it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come before the null check below, because the injector is what assigns safeVideo.
        ARouter.getInstance().inject(this);
        mToolbar.finish(this);
        if (safeVideo != null) {
            mToolbar.setTitle(safeVideo.getTitle());
            // Null content is turned into an empty string, so the abstract shows as blank instead
            // of being parsed from null.
            videoAbstract.setText(Html.fromHtml(safeVideo.getContent() == null ? "" : safeVideo.getContent()));
            tvTeacherName.setText(safeVideo.getAuthor());
            GlideImgManager.getInstance().loadImageView(this, safeVideo.getPicture(), imageVideoThumb);
        }
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new JCVideoPlayer.JCAutoFullscreenListener(); // 重力感应
    }

    @Override
    public void setListener() {
        btnStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The login flag defaults to false when it was never saved, which sends the user to the
        // login route instead of playing.
        boolean isLogin = PreferenceManager.getBoolean(this, "isLoginFlag", false);
        if (isLogin) {
            //是否在WIFI环境
            boolean wifiConnected = NetworkUtil.isWifiConnected(NetworkUtil.getActiveNetworkInfo(this));
            // On Wi-Fi, playback starts at once; on any other connection, a confirm dialog asks
            // first.
            if (wifiConnected) {
                startPlayVideo(safeVideo);
            } else {
                NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
                builder.setRightButtonText("继续");
                builder.setLeftButtonText("取消");
                builder.setContentText("您正在使用手机流量观看，土豪请继续！");
                // Only the right "continue" button starts playback; the left one just closes the
                // dialog.
                DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view, BaseDialog dialog) {
                        DialogManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void clickRightButton(View view, BaseDialog dialog) {
                        DialogManager.getInstance().dismissDialog();
                        startPlayVideo(safeVideo);
                    }
                });
            }
        } else {
            ARouter.getInstance().build("/activity/login").navigation();
        }
    }

    /**
     * Does nothing for a null video; otherwise it hides the thumbnail layer, shows the player,
     * loads video.getVideo() with the title and starts it.
     */
    public void startPlayVideo(SafeVideo video) {
        if (video != null) {
            rlVideoLayer.setVisibility(View.GONE);
            ggPlayer.setVisibility(View.VISIBLE);
            ggPlayer.setUp(video.getVideo(), 0, video.getTitle());
            ggPlayer.startVideo();
        }
    }
}
