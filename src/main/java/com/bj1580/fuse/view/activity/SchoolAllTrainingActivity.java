/*
 * Shows a driving school's training sites as a list and opens a map or coach-choice screen from
 * it. subjectType picks one of two modes. When it is empty, the school's sites are fetched page by
 * page through presenter.getAllTraining, and each page arrives at onBindView and is appended.
 * Otherwise one list for that subject is fetched through getCourseTraining, load-more is turned
 * off, and the list arrives at onCourseTraining and replaces the adapter's data. initView must run
 * before initData and setListener, because it injects the route fields and creates the adapter and
 * footer that they use.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.TrainingBean;
import com.bj1580.fuse.bean.register.TrainingContentBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.bj1580.fuse.presenter.SchoolAllTrainingPresenter;
import com.bj1580.fuse.view.adapter.SchoolAllTrainingAdapter;
import com.bj1580.fuse.view.inter.ISchoolAllTrainingView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.StorageActivityListUtil;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 驾校训练场分布
 */
@Route(path = "/activity/schoolAllTraining")
public class SchoolAllTrainingActivity extends BaseActivity<SchoolAllTrainingPresenter,ISchoolAllTrainingView<TrainingContentBean>> implements ISchoolAllTrainingView<TrainingContentBean>, View.OnClickListener,OnLoadMoreListener {
    @BindView(R.id.tool_bar_school_all_training)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;//训练场分布列表
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    private SchoolAllTrainingAdapter mAdapter;//训练场列表适配器
    private TrainingContentBean mTrainingContent;//训练场分布得物品类
    /**
     * Set to true for the first request in all-sites mode and to false for load-more requests,
     * then passed as the first argument of getAllTraining.
     */
    private boolean isRefresh;
    @Autowired(name = "schoolName")
    String title;
    @Autowired
    long schoolId;

    /**
     * Null or empty selects all-sites mode, and any other value selects subject mode; initData,
     * the item click and the analytics code all branch on it.
     */
    @Autowired
    String subjectType;
    private ArrayList<TrainingBean> mTrainingBeanCourses;
    @BindView(R.id.state_layout_training)
    StateLayout stateLayout;//状态布局

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_all_training;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StorageActivityListUtil.addDestoryActivity(this,"SchoolAllTrainingActivity");
        // Must run before the next lines, which read subjectType and title from the injected
        // fields.
        ARouter.getInstance().inject(this);
        // The analytics code differs by mode: "ST276" without a subject, "ST2762" with one.
        mobclickAgentCode = TextUtils.isEmpty(subjectType)?"ST276":"ST2762";
        mToolBar.setTitle(String.format(getResources().getString(R.string.school_name_training),title));
        mToolBar.finish(this);//点击返回事件
        // The layout's load-more footer must be a GuaguaLoadMoreFooterView, or this cast throws.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        // The adapter starts with no data and is filled later by addData (paged mode) or
        // setNewData (subject mode).
        mAdapter = new SchoolAllTrainingAdapter(R.layout.item_school_detail_training_course,null);//训练场布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL,false));//布局风格
        mRecyclerView.setIAdapter(mAdapter);//设置适配器
    }


    @Override
    protected void initData() {
        // Every result or failure callback below calls hideLoading to end this.
        showLoading();
        if(TextUtils.isEmpty(subjectType)){
            isRefresh=true;
            presenter.getAllTraining(isRefresh,schoolId,false);
        }else{
            // The subject list arrives in a single response, so there is no next page to load.
            mRecyclerView.setLoadMoreEnabled(false);
            presenter.getCourseTraining(subjectType);
        }
    }//获取训练场数据

    @Override
    public void showErrorView() {
        hideLoading();
        // With an empty list, the full-screen error view (with its reload button) is shown; with
        // rows already shown, only the footer shows the error and the rows stay visible.
        if (mAdapter.getItemCount() == 0){
            stateLayout.showErrorView();
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
    }


    @Override
    public void setListener() {
        mRecyclerView.setOnLoadMoreListener(this);//load监听
        mToolBar.getRightImageButton1().setOnClickListener(this);//全部训练场
        mAdapter.setOnCustomClickListener(new OnCustomItemClickListener<TrainingBean>() {
            @Override
            public void onItemClick(BaseViewHolder holder, TrainingBean trainingBean) {
                // The same branch as initData: in all-sites mode a tap opens the map for that one
                // site, and in subject mode it opens coach selection with the site's id, name and
                // the subject.
                if(TextUtils.isEmpty(subjectType)){
                    ARouter.getInstance().build("/activity/map")
                            .withSerializable("training",trainingBean)
                            .withString("schoolName",title)
                            .withBoolean("isSingle",true)
                            .navigation();
                }else{
                    ARouter.getInstance().build("/activity/choose_coach")
                            .withLong("courseTrainingId",trainingBean.getId())
                            .withString("siteName",trainingBean.getName())
                            .withString("type",subjectType)
                            .navigation();
                }

            }
        });//训练场列表内具体物品得点击事件
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Switches back from the error or empty view before initData shows loading and
                // reissues the request for the current mode.
                stateLayout.showSuccessView();
                initData();
            }
        });

    }


    @Override
    public void onLoadMore() {
        // Skips the request when the footer is not ready (for example, already loading or at the
        // end) or no first page has arrived yet.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            isRefresh=false;
            presenter.getAllTraining(isRefresh,schoolId,false);
        }

    }//加载更多

    @Override
    public void onClick(View v) {
        // mTrainingContent is still null if no data has arrived before the toolbar button is
        // tapped.
        ARouter.getInstance().build("/activity/map")
                .withObject("trainingContent",mTrainingContent)
                .withString("schoolName",title)
                .navigation();
    }

    @Override
    public void onBindView(TrainingContentBean content) {
        hideLoading();
        // Keeps the most recently received content object, which the toolbar button passes to the
        // map.
        mTrainingContent=content;
        // Pages are appended, so the list grows with each load-more response.
        mAdapter.addData(content.getContent());//添加数据
        // On the last page, load-more is disabled and the footer shows the end state; otherwise
        // the footer is hidden until onLoadMore sets it to LOADING.
        if ( content.isLast() ){
            mRecyclerView.setLoadMoreEnabled(!content.isLast());
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);//无限加载回调
        }else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);//无限加载回调
        }
        // Checked after appending, so the empty view appears only when no page so far has
        // contained a site.
        if(mAdapter.getItemCount()==0){
            stateLayout.showEmptyView(0,"无训练场");
        }
    }


    @Override
    public void onFailed(Call call, Throwable t,int i,String s) {
        // Only the loading indicator is dismissed; the list, footer and state layout are left as
        // they are.
        hideLoading();
    }

    @Override
    public void onCourseTraining(List<TrainingBean> list) {
        hideLoading();
        // With no sites, the empty view is shown and the adapter and mTrainingContent are left
        // unchanged.
        if(list==null || list.isEmpty()){
            stateLayout.showEmptyView(0,"没有训练场");
            return;
        }
        // The list must be an ArrayList, or this cast throws.
        mTrainingBeanCourses = (ArrayList<TrainingBean>) list;
        // Wrapping the list in a content object lets the toolbar button send it to the map the
        // same way as in all-sites mode.
        mTrainingContent=new TrainingContentBean();
        mTrainingContent.setContent(list);
        // Replaces rather than appends, because subject mode loads everything in one response.
        mAdapter.setNewData(list);
    }

    @Override
    public void onCourseFailed() {
        hideLoading();
    }
}
