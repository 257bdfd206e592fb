/*
 * Shows a chapter's introduction and its lecturer's avatar, name and biography. The chapter id
 * arrives through the fragment arguments and is read in initView. The content itself arrives as a
 * VideoChapterDetail posted on EventBus. The fragment listens only between onResume and onPause,
 * and this subscriber is not sticky, so a detail posted while the fragment is paused is not
 * received.
 */
package com.bj1580.fuse.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VideoChapterDetail;
import com.sylatia.utils.GlideImgManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情页面的简介
 *
 * @ClassName VideoAbstractFragment
 */
public class VideoAbstractFragment extends BaseFragment {

    @BindView(R.id.tv_video_class_abstract)
    TextView tvVideoClassAbstract;
    @BindView(R.id.image_video_teacher_avater)
    ImageView imageVideoTeacherAvater;
    @BindView(R.id.tv_video_teacher_name)
    TextView tvVideoTeacherName;
    @BindView(R.id.tv_video_teacher_abstract)
    TextView tvVideoTeacherAbstract;
    private Long videoChapterId;

    /**
     * When chapterId is null no arguments are attached, so initView finds no bundle and
     * videoChapterId stays null.
     */
    public static VideoAbstractFragment newInstance(@NonNull Long chapterId) {
        VideoAbstractFragment fragment = new VideoAbstractFragment();
        if (chapterId != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("videoChapterId", chapterId);
            fragment.setArguments(bundle);
        }
        return fragment;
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

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_abstract;
    }


    //=================eventbus==========================
    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause. EventBus rejects registering the
        // same subscriber twice, so both calls must stay in matching lifecycle callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    // 章节详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoSections(VideoChapterDetail detail) {

        GlideImgManager.getInstance().loadCircleImageView(getContext(),
                detail.getLectureLogo(), imageVideoTeacherAvater); //头像
        // A null or empty chapter introduction falls back to a fixed placeholder text, while the
        // lecturer name and biography are set exactly as received.
        tvVideoClassAbstract.setText(TextUtils.isEmpty(detail.getChapterIntroduce()) ? "暂无课程简介" : detail.getChapterIntroduce());  //课程简介
        tvVideoTeacherName.setText(detail.getLecture()); //老师名称
        tvVideoTeacherAbstract.setText(detail.getLectureIntroduce()); // 老师简介
    }
}
