/*
 * Shows the sections of one video chapter as a vertical list and hands a tapped section to the
 * host activity to play. The list data is not fetched here: it arrives as a sticky EventBus event
 * carrying the section list, and a second event carrying a single section updates the list's
 * display. Both subscriptions exist only between onResume and onPause, and both handlers use the
 * adapter built in initView.
 */
package com.bj1580.fuse.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VideoSectionBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.bj1580.fuse.global.StartPlayVideo;
import com.bj1580.fuse.presenter.VideoSectionPresenter;
import com.bj1580.fuse.view.adapter.MediaVideoSectionAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 视频播放界面的Fragment
 */
public class MediaVideoSectionFragment extends BaseFragment<VideoSectionPresenter, ICurrencyView> implements ICurrencyView<Object>, OnCustomItemClickListener<VideoSectionBean> {


    @BindView(R.id.state_layout_video_section)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    RecyclerView recyclerView;

    private Long videoChapterId;
    private MediaVideoSectionAdapter mAdapter;

    private StartPlayVideo startPlayVideo;

    /**
     * videoChapterId must not be null, since putLong unboxes it and a null would throw.
     */
    public static MediaVideoSectionFragment newInstance(Long videoChapterId) {
        MediaVideoSectionFragment fragment = new MediaVideoSectionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("videoChapterId", videoChapterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host activity does not implement StartPlayVideo, the field stays null and
        // onItemClick would throw on the first tap.
        if (activity instanceof StartPlayVideo) {
            startPlayVideo = (StartPlayVideo) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here also delivers the latest sticky section list at once, so the list is
        // refilled on every resume; unregistering in onPause stops updates while the fragment is
        // not in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_chapter;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives 0 from getLong rather than null.
            videoChapterId = arguments.getLong("videoChapterId");
        }
        mAdapter = new MediaVideoSectionAdapter(R.layout.item_video_chapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        mAdapter.setOnCustomItemClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStartPlayVideo(VideoSectionBean videoSection){
        mAdapter.itemClickUpdateUI(videoSection);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventVideoSections(List<VideoSectionBean> videoSections) {
        // An empty list shows the empty state but does not clear any rows the adapter already
        // holds.
        if (videoSections.isEmpty()) {
            stateLayout.showEmptyView(0, "无视频");
        } else {
            mAdapter.setNewData(videoSections);
        }
    }

    @Override
    public void onBindView(Object o) {

    }

    @Override
    public void onFailed(Call call, Throwable throwable, int whichApi, String message) {

    }

    @Override
    public void onItemClick(BaseViewHolder viewHolder, VideoSectionBean videoChapter) {
        startPlayVideo.onClickStartPlayVideo(videoChapter);
    }
}
