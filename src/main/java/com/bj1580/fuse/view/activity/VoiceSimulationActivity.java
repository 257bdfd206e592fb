/*
 * Shows a four-column grid of voice simulation items built from string and icon resource arrays,
 * and plays a matching sound when an item is tapped. lastPosition records which sound is playing
 * as the item position plus 2, with 30 meaning nothing is playing. Tapping a new item switches
 * playback and the animated icon, and tapping the playing item stops it. onFinishPlay from
 * MediaPlayerManager resets the state. Each change refreshes the adapter item at lastPosition
 * minus 2 so its row is rebound.
 */
package com.bj1580.fuse.view.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VoiceSimulationBean;
import com.bj1580.fuse.view.adapter.VoiceSimulationAdapter;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.MediaPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 语音模拟
 */
@Route(path = "/activity/voice_simulation")
public class VoiceSimulationActivity extends BaseActivity implements MediaPlayerManager.FinishPlay{
    @BindView(R.id.recycler_voice_simulation)
    RecyclerView mRecycler;
    @BindView(R.id.guagua_tool_bar)
    GuaguaToolBar guaguaToolBar;

    private VoiceSimulationAdapter mVoiceAdapter;
    private List<VoiceSimulationBean> mVoiceList;
    MediaPlayerManager mediaManager;
    private String[] soundsDatas;
    /**
     * Index into soundsDatas of the playing sound, equal to the item position plus 2, or 30 when
     * nothing is playing. For example, tapping item 0 sets it to 2.
     */
    private int lastPosition=30;
    /**
     * Animation on the icon that is currently playing, stopped when another item takes over.
     */
    private AnimationDrawable ad;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_simulation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        guaguaToolBar.finish(this);
        mVoiceList = new ArrayList<>();
        // mVoiceList is filled here before the adapter is built on it.
        initVoiceDatas();
        mediaManager = new MediaPlayerManager(getApplicationContext());
        mVoiceAdapter = new VoiceSimulationAdapter(R.layout.item_voice_simulation, mVoiceList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mVoiceAdapter);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void setListener() {
        mediaManager.setPlayerListener(this);
        mVoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView img_voice_play=view.findViewById(R.id.img_voice);
                if(lastPosition==30){ // 无播放音频时状态
                    // Item p plays soundsDatas[p+2], so the sound array must reach index
                    // position+2 for every item.
                    mediaManager.play(soundsDatas[position+2]);
                    lastPosition=position+2;
                    img_voice_play.setImageResource(R.drawable.playanimation);
                    ad = (AnimationDrawable) img_voice_play.getDrawable();
                    ad.start();

                }else { // 有音频情况下
                    if (lastPosition != (position + 2)) {
                        mediaManager.play(soundsDatas[position + 2]);

                        if (ad.isRunning()) {
                            ad.stop();
                        }
                        // Refreshes the previous item, at lastPosition minus 2, so its row is
                        // rebound without the running animation.
                        mVoiceAdapter.notifyItemChanged(lastPosition - 2);
                        img_voice_play.setImageResource(R.drawable.playanimation);
                        ad = (AnimationDrawable) img_voice_play.getDrawable();
                        ad.start();
                        lastPosition = position + 2;

                    } else {
                        // Tapping the item that is playing stops playback, rebinds its row and
                        // marks nothing as playing.
                        mediaManager.stop();
                        mVoiceAdapter.notifyItemChanged(lastPosition - 2);
                        lastPosition=30;
                    }

                }
            }
        });
    }

    /**
     * 初始化语音数据
     */
    private void initVoiceDatas() {
        String[] stringArray = getResources().getStringArray(R.array.str_voice_simulation);
        TypedArray iconTypedArray = getResources().obtainTypedArray(R.array.icon_voice_simulation);
        // Each label is paired with its icon by index, so the icon array must be at least as long
        // as the string array.
        soundsDatas=getResources().getStringArray(R.array.sound_voice_simulation);
        for (int i = 0; i < stringArray.length; i++) {
            mVoiceList.add(new VoiceSimulationBean(iconTypedArray.getResourceId(i, 0),stringArray[i]));
        }
        // The TypedArray is recycled only after every getResourceId call has read it.
        iconTypedArray.recycle();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the media player when the screen goes away.
        mediaManager.destroy();
    }
    @Override
    public void onFinishPlay() { // 播放结束
        // Rebinds the item that just finished, stops the player and marks nothing as playing, so
        // the next tap takes the idle branch.
        mVoiceAdapter.notifyItemChanged(lastPosition - 2);
        mediaManager.stop();
        lastPosition=30;
    }
}
