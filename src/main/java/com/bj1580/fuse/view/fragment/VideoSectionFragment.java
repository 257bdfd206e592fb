/*
 * Lists a chapter's video sections and reports taps to the host activity. The section list arrives
 * as a sticky EventBus event, so a list posted before the fragment resumes is still delivered when
 * it registers in onResume, and it is delivered again on every later resume. A played-video event
 * marks the current item and, through the presenter, records it as studied against the chapter id
 * read from the arguments.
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
import com.bj1580.fuse.view.adapter.VideoSectionAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class VideoSectionFragment extends BaseFragment<VideoSectionPresenter, ICurrencyView> implements ICurrencyView<Object>, OnCustomItemClickListener<VideoSectionBean> {

    @BindView(R.id.state_layout)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout_video_section)
    StateLayout stateLayout;

    private StartPlayVideo startPlayVideo;
    private VideoSectionAdapter mAdapter;
    private Long videoChapterId;


    /**
     * putLong unboxes the Long, so a null chapterId throws a NullPointerException here.
     */
    public static VideoSectionFragment newInstance(Long chapterId) {
        VideoSectionFragment fragment = new VideoSectionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("videoChapterId", chapterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts must implement StartPlayVideo. Otherwise startPlayVideo stays null and onItemClick
        // dereferences null.
        if (activity instanceof StartPlayVideo) {
            startPlayVideo = (StartPlayVideo) activity;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_chapter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoChapterId = bundle.getLong("videoChapterId");
        }

        // The adapter is created here, so initView must run before setListener, which attaches the
        // click listener to it.
        mAdapter = new VideoSectionAdapter(R.layout.item_video_chapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        mAdapter.setOnCustomItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseViewHolder helper, VideoSectionBean entity) {
        startPlayVideo.onClickStartPlayVideo(entity);
    }

    //=================eventbus==========================
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This runs on the main thread because it updates the adapter. videoChapterId is null here if
     * the fragment was created without arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStartPlayVideo(VideoSectionBean bean) {
        //存储学习过的视频
        presenter.putVideoIsStudy(bean.getId(), videoChapterId);
        mAdapter.setCurrentPlayVideo(bean);
    }

    // 章节集合
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventVideoSections(List<VideoSectionBean> list) {
        // An empty list shows the state layout's empty view with a fixed message and leaves the
        // adapter's current data as it was. Otherwise setNewData replaces the whole list.
        if (list.isEmpty()) {
            stateLayout.showEmptyView(0, "无视频");
        } else {
            mAdapter.setNewData(list);
        }
    }


    @Override
    public void onFailed(Call call, Throwable t, int errorCode, String msg) {

    }

    @Override
    public void onBindView(Object obj) {

    }
}
