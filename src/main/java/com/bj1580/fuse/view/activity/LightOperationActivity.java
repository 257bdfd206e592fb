/*
 * Plays one of thirteen light-operation audio clips when its grid item is tapped, animates that
 * item's icon, and scrolls a detail list in step with playback. Grid position p maps to index p +
 * 2 in the sound array and in both lists that initViewDatas supplies. A Handler polls the player
 * every 300 ms and matches the mm:ss position against the current clip's timestamps to pick the
 * detail row. lastPosition is 30 while no clip is selected, and onFinishPlay sets it back to 30 so
 * the next tap starts over.
 */
package com.bj1580.fuse.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.LightOperationBean;
import com.bj1580.fuse.bean.VoiceSimulationBean;
import com.bj1580.fuse.presenter.LightOperaPresenter;
import com.bj1580.fuse.view.adapter.LightOperationAdapter;
import com.bj1580.fuse.view.adapter.LightOperationDetailAdapter;
import com.bj1580.fuse.view.inter.ILightOperationView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.MediaPlayerManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/light_operation")
public class LightOperationActivity extends BaseActivity<LightOperaPresenter, ILightOperationView> implements ILightOperationView, MediaPlayerManager.FinishPlay {

    @BindView(R.id.guagua_tool_bar)
    GuaguaToolBar guaguaToolBar;
    @BindView(R.id.recycler_light_operation)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_details)
    RecyclerView recyclerDetails;

    private List<VoiceSimulationBean> mLightList;

    private LightOperationAdapter mLightAdapter;
    private LightOperationDetailAdapter mLightDetailAdapter;

    MediaPlayerManager mediaManager;
    private String[] soundsDatas;
    private List<List<LightOperationBean>> lightDetailDatas;
    private List<List<String>> lightTimeDatas;

    private AnimationDrawable ad;
    /**
     * Holds 30 as a "nothing selected" marker. Real values are p + 2, so with 13 items they run
     * from 2 to 14 and never reach 30.
     */
    private int lastPosition = 30;
    /**
     * True while audio should be sounding. onPause and onResume check it so that a clip the user
     * paused is not restarted when the screen returns.
     */
    private boolean isPlaying = false;

    private Handler handler;
    private long playDuration;
    /**
     * Timestamps of the selected clip: entry i is the time at which detail row i is scrolled to
     * the top.
     */
    private List<String> nowLyric;
    LinearLayoutManager detailsManager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_simulation;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        guaguaToolBar.finish(this);

        mLightList = new ArrayList<>();
        lightDetailDatas = new ArrayList<>();
        lightTimeDatas = new ArrayList<>();
        nowLyric = new ArrayList<>();

        mediaManager = new MediaPlayerManager(getApplicationContext());
        // The lists created above stay empty until initViewDatas replaces them, and a tap reads
        // from them.
        presenter.initLightData();

        /**灯光操作列表*/
        mLightAdapter = new LightOperationAdapter(R.layout.item_light_operation, mLightList);
        // Starts with no rows; the first tap fills it.
        mLightDetailAdapter = new LightOperationDetailAdapter(R.layout.item_light_details, null);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(mLightAdapter);

        detailsManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerDetails.setLayoutManager(detailsManager);
        recyclerDetails.setAdapter(mLightDetailAdapter);

        initHandler();

        soundsDatas = getResources().getStringArray(R.array.sounds_light_operation);
        // Builds 13 items. i = 0..4 are labelled "新模拟1".."新模拟5", and i = 5..12 are labelled
        // "模拟1".."模拟8", for example i = 12 gives 8.
        for (int i = 0; i < 13; i++) {
            mLightList.add(new VoiceSimulationBean(R.mipmap.icon_light, i < 5 ? ("新模拟" + (i + 1)) : ("模拟" + (i - 4))));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPlaying)
            mediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPlaying)
            mediaManager.rePlay();
    }

    @Override
    public void setListener() {
        mediaManager.setPlayerListener(this);
        mLightAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (recyclerDetails.getVisibility() == View.INVISIBLE) recyclerDetails.setVisibility(View.VISIBLE);

            // Offset of two: tapping grid item 0 reads index 2. For all 13 items to work, the
            // sound array and both data lists need at least 15 entries.
            nowLyric = lightTimeDatas.get(position + 2);
            ImageView lightImage = view.findViewById(R.id.img_light);
            // First selection, or the first after a clip finished. This is the only branch that
            // starts the polling loop, because onFinishPlay removes it.
            if (lastPosition == 30) {
                handler.sendEmptyMessageDelayed(1, 300);
                mediaManager.play(soundsDatas[position + 2]);
                isPlaying = true;

                lastPosition = position + 2;

                lightImage.setImageResource(R.drawable.playanimation);
                ad = (AnimationDrawable) lightImage.getDrawable();
                ad.start();

                mLightDetailAdapter.setNewData(lightDetailDatas.get(lastPosition));
                detailsManager.scrollToPositionWithOffset(0, 0);
                // Stacking from the end together with offset 0 keeps the active row aligned when
                // the list is short.
                detailsManager.setStackFromEnd(true);

            } else if (lastPosition != position + 2) {
                // A different clip was tapped while one was selected. The polling loop is already
                // running, so it is not scheduled again.
                mediaManager.play(soundsDatas[position + 2]);
                isPlaying = true;

                // Stops the previous icon's animation before the new icon takes over ad.
                if (ad.isRunning()) ad.stop();
                mLightAdapter.notifyItemChanged(lastPosition);

                lightImage.setImageResource(R.drawable.playanimation);
                ad = (AnimationDrawable) lightImage.getDrawable();
                ad.start();

                lastPosition = position + 2;

                mLightDetailAdapter.setNewData(lightDetailDatas.get(lastPosition));
                detailsManager.scrollToPositionWithOffset(0, 0);
                detailsManager.setStackFromEnd(true);
            } else {
                // 同一项再次点击：切换暂停/继续播放
                if (isPlaying) {
                    mediaManager.pause();

                    lightImage.setImageResource(R.mipmap.icon_new_pause);

                } else {
                    mediaManager.rePlay();
                    lightImage.setImageResource(R.drawable.playanimation);

                    ad = (AnimationDrawable) lightImage.getDrawable();
                    ad.start();

                }
                // Flipped after the branch, so pausing sets it to false and resuming sets it to
                // true.
                isPlaying = !isPlaying;
            }
        }));
    }

    private void initHandler() {
        // Message 1 drives a loop that reschedules itself every 300 ms while a clip plays.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Returning here without rescheduling ends the loop.
                    if (mediaManager.isPlayerNull())
                        return;
                    playDuration = mediaManager.getPosition();
                    String timeStr = DateUtil.timestampStr(playDuration, "mm:ss");
                    // The first timestamp equal to the current second wins. Since polls come about
                    // three times per second, the same row may be scrolled to more than once, with
                    // the same result.
                    for (int i = 0; i < nowLyric.size(); i++) {
                        if (timeStr.equals(nowLyric.get(i))) {
                            detailsManager.scrollToPositionWithOffset(i, 0);
                            detailsManager.setStackFromEnd(true);
                            break;
                        }
                    }
                    handler.sendEmptyMessageDelayed(1, 300);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending polls before the player is destroyed, so no poll reaches a released
        // player.
        handler.removeCallbacksAndMessages(null);
        mediaManager.destroy();
    }

    @Override
    public void onFinishPlay() {
        mLightAdapter.notifyItemChanged(lastPosition);
        detailsManager.scrollToPositionWithOffset(0, 0);
        detailsManager.setStackFromEnd(true);
        mediaManager.stop();
        handler.removeCallbacksAndMessages(null);
        lastPosition = 30;
    }

    @Override
    public void initViewDatas(List<List<String>> lightTimeList, List<List<LightOperationBean>> lightDetailsList) {
        lightTimeDatas = lightTimeList;
        lightDetailDatas = lightDetailsList;
    }
}
