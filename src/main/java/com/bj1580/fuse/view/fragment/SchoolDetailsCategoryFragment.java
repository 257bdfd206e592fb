/*
 * Shows one of four school detail lists in a single vertical RecyclerView: class types, black list
 * entries, coaches or evaluations. Callers first store a list with its setter, then call the
 * matching adapter method. That method hands the list to its adapter and swaps the adapter into
 * the RecyclerView, so only the last chosen category is visible. All four adapters are created
 * with null data in initView, which must run before any adapter method.
 */
package com.bj1580.fuse.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BlackBean;
import com.bj1580.fuse.bean.register.SchoolClassType;
import com.bj1580.fuse.bean.register.SchoolCoach;
import com.bj1580.fuse.bean.register.SchoolEvaluation;
import com.bj1580.fuse.view.adapter.SchoolBlackListAdapter;
import com.bj1580.fuse.view.adapter.SchoolClassTypeAdapter;
import com.bj1580.fuse.view.adapter.SchoolDetailEvaluteAdapter;
import com.bj1580.fuse.view.adapter.SchoolDetailsCoachAdapter;

import java.util.List;

public class SchoolDetailsCategoryFragment extends BaseFragment {

    private List<SchoolClassType> classTypedata;
    private List<BlackBean> blackListdata;
    private List<SchoolCoach> schoolCoaches;
    private List<SchoolEvaluation> schoolEvaluations;
    private Long schoolId;
    private String schoolName;
    @BindView(R.id.recycler_details_fragment)
    RecyclerView recyclerDetails;
    private SchoolBlackListAdapter mBlackListAdapter;
    private SchoolClassTypeAdapter mSchoolClassTypeAdapter;
    private SchoolDetailsCoachAdapter mCoachAdapter;
    private SchoolDetailEvaluteAdapter mEvaluteAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mSchoolClassTypeAdapter = new SchoolClassTypeAdapter(getActivity(), R.layout.item_school_detail_class_type_new, null);
        mBlackListAdapter = new SchoolBlackListAdapter(R.layout.item_school_detail_training_course,null);
        mEvaluteAdapter = new SchoolDetailEvaluteAdapter(R.layout.item_school_detail_appraisal,null);
        mCoachAdapter = new SchoolDetailsCoachAdapter(R.layout.item_school_detail_coach_new,null);
        // Nested scrolling is disabled, so this RecyclerView does not send nested-scroll events to
        // a parent.
        recyclerDetails.setNestedScrollingEnabled(false);
        recyclerDetails.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));

    }

    public void setClassTypedata(List<SchoolClassType> classTypedata) {
        this.classTypedata = classTypedata;
    }

    /**
     * Reads classTypedata at call time, so setClassTypedata must come first; without it the
     * adapter is given null. Calling this again replaces whichever adapter was showing.
     */
    public void setClassTypeAdapter() {
        mSchoolClassTypeAdapter.setNewData(classTypedata);
        recyclerDetails.setAdapter(mSchoolClassTypeAdapter);
    }

    public void setBlackListdata(List<BlackBean> blackListdata) {
        this.blackListdata = blackListdata;
    }

    /**
     * Same pattern for the black list: the data stored by setBlackListdata is loaded into its
     * adapter, which then replaces the current one.
     */
    public void setBlackListAdapter() {
        mBlackListAdapter.setNewData(blackListdata);
        recyclerDetails.setAdapter(mBlackListAdapter);

    }

    /**
     * Uses the list from setSchoolCoaches, which must be called beforehand for coaches to appear.
     */
    public void setSchoolCoachAdapter() {
        mCoachAdapter.setNewData(schoolCoaches);
        recyclerDetails.setAdapter(mCoachAdapter);
    }

    public void setSchoolCoaches(List<SchoolCoach> schoolCoaches) {
        this.schoolCoaches = schoolCoaches;
    }

    public void setSchoolEvaluations(List<SchoolEvaluation> schoolEvaluations) {
        this.schoolEvaluations = schoolEvaluations;
    }

    /**
     * Uses the list from setSchoolEvaluations. Switching back to another category later rebinds
     * that category's adapter with whatever data it last received.
     */
    public void setEvaluteAdapter() {
        mEvaluteAdapter.setNewData(schoolEvaluations);
        recyclerDetails.setAdapter(mEvaluteAdapter);
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
