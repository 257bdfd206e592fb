/*
 * Shows the lesson schedule for subject part two or three, chosen by the routed int extra part (1
 * or 2). initView injects part, sets the title and the summary header, and wires a refreshable,
 * paged IRecyclerView. initData maps part to a Part, then requests the header counts and the first
 * page. getScheduleList serves first load, pull-to-refresh, load-more and the reload button:
 * isRefresh decides whether pageNum resets and rows are replaced, or pageNum advances and rows are
 * appended to mDatas, which the inner adapter reads directly. The button opens the training-site
 * picker for the same part.
 */
package com.bj1580.fuse.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Part;
import com.bj1580.fuse.bean.ScheduleItemBean;
import com.bj1580.fuse.bean.ScheduleMsgBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.register.ScheduleBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ui.CircleImageView;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;
import com.sylatia.utils.widget.GuaguaRefreshHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * @类名称 LearnCarScheduleActivity
 * @类注释 科目二、三学车日程
 */
@Route(path = "/activity/learn_car_schedule", extras = 1)
public class LearnCarScheduleActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tool_car_schedule)
    GuaguaToolBar toolCarSchedule;
    @BindView(R.id.bt_schedule)
    Button btSchedule;
    @BindView(R.id.state_layout)
    IRecyclerView recyclerSchedule;
    /**
     * Filled from the intent extra "part" by ARouter injection. On this screen 1 stands for
     * subject two and 2 for subject three; other values leave the title unset.
     */
    @Autowired
    int part;
    @BindView(R.id.state_layout_recycler_schedule)
    StateLayout stateLayout;
    /**
     * Backing list read directly by ScheduleAdapter; every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<ScheduleItemBean> mDatas;
    private ScheduleAdapter mScheduleAdapter;
    private LinearLayoutManager layoutManager;
    private View headerView;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    private GuaguaRefreshHeaderView refreshHeaderView;
    private CircleImageView iconScheduleCar;
    private TextView tvScheduleSubject;
    private TextView tvScheduleAppointNum;
    private TextView tvScheduleSetNum;
    /**
     * Part sent with both requests; it stays null when part is outside 0 to 3.
     */
    private Part subjectPart;
    /**
     * True for the first load and for pull-to-refresh, which request page 0 and replace the rows.
     * Load-more sets it to false, and it stays false until the next onRefresh.
     */
    private boolean isRefresh = true;
    /**
     * Zero-based index of the last requested page. It is advanced before a load-more request and
     * moved back if that request fails.
     */
    private int pageNum;
    private UserBasicInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learncar_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before part is read below, because it is what sets part from the intent extra.
        ARouter.getInstance().inject(this);
        // Only parts 1 and 2 set a title and the inherited mobclickAgentCode; any other value
        // keeps the toolbar's default title.
        if (part == 1) {
            mobclickAgentCode = "ST342";
            toolCarSchedule.setTitle("科目二学车日程");
        } else if (part == 2) {
            mobclickAgentCode = "ST352";
            toolCarSchedule.setTitle("科目三学车日程");
        }
        mDatas = new ArrayList<>();
        toolCarSchedule.finish(this);
        initHeaderView();
        // Taken from the IRecyclerView so that the network callbacks can drive the load-more
        // status and the refresh state.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) recyclerSchedule.getLoadMoreFooterView();
        refreshHeaderView = (GuaguaRefreshHeaderView) recyclerSchedule.getRefreshHeaderView();
        layoutManager = new LinearLayoutManager(this);
        recyclerSchedule.setLayoutManager(layoutManager);
        mScheduleAdapter = new ScheduleAdapter(this);
        // The summary header sits above the rows but is not counted by the adapter's getItemCount,
        // so the empty-list checks below count only schedule rows.
        recyclerSchedule.addHeaderView(headerView);
        recyclerSchedule.setIAdapter(mScheduleAdapter);
    }

    @Override
    protected void initData() {
        // Maps the extra to the Part enum: 0 to ONE, 1 to TWO, 2 to THREE and 3 to FOUR. For
        // example, part 2 sends Part.THREE with both requests.
        switch (part) {
            case 0:
                subjectPart = Part.ONE;
                break;
            case 1:
                subjectPart = Part.TWO;
                break;
            case 2:
                subjectPart = Part.THREE;
                break;
            case 3:
                subjectPart = Part.FOUR;
                break;
            default:
                break;
        }
        userInfo = DaoManager.getInstance().getUserBasicInfoBean();
        this.getScheduleMsg();
        this.getScheduleList();
    }

    @Override
    public void showErrorView() {
        hideLoading();
        // The full-screen error appears only when no rows are loaded, so going offline with rows
        // already on screen keeps them visible.
        if (mScheduleAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        }
        // The reload handler is installed again on each call. It restores the list state and
        // retries only the list request, using the current isRefresh, not the header counts.
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                stateLayout.showSuccessView();
                getScheduleList();
            }
        });
    }

    @Override
    public void setListener() {
        recyclerSchedule.setOnLoadMoreListener(this);
        recyclerSchedule.setOnRefreshListener(this);
    }

    private void initHeaderView() {
        headerView = View.inflate(this, R.layout.header_of_schedule, null);
        iconScheduleCar = (CircleImageView) headerView.findViewById(R.id.icon_schedule_car);
        tvScheduleSubject = (TextView) headerView.findViewById(R.id.tv_schedule_subject);
        // The header uses the part-three icon and label only for part 2; every other value,
        // including 1, gets the part-two ones.
        if (part == 2) {
            iconScheduleCar.setImageResource(R.mipmap.icon_subject_three);
            tvScheduleSubject.setText("科目三");
        } else {
            iconScheduleCar.setImageResource(R.mipmap.icon_subject_two);
            tvScheduleSubject.setText("科目二");
        }
        tvScheduleAppointNum = (TextView) headerView.findViewById(R.id.tv_schedule_appoint_num);
        tvScheduleSetNum = (TextView) headerView.findViewById(R.id.tv_schedule_set_num);
    }

    @Override
    public void onLoadMore() {
        // Ignored when the footer reports that it cannot load more, or when no rows are loaded
        // yet, so the first page must come from initData or a refresh.
        if (loadMoreFooterView.canLoadMore() && mScheduleAdapter.getItemCount() > 0) {
            isRefresh = false;
            //更新状态为正在加载
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            getScheduleList();
        }
    }

    private void getScheduleMsg() {
        // When offline, the request is not sent; a toast and the error view appear instead, and
        // the header counts keep their previous text.
        if (!NetworkUtil.isNetworkAvaliable(this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("part", subjectPart);
        // Falls back to the string C1 for drivingPermitted when no user info is stored.
        map.put("drivingPermitted", userInfo == null ? "C1" : userInfo.getDrivingPermitted());
        EcarCallBack<BaseBean, ScheduleMsgBean> callBack = new EcarCallBack<BaseBean, ScheduleMsgBean>() {
            @Override
            protected void onSucess(ScheduleMsgBean response) {
                hideLoading();
                // Skipped once the activity is finishing, so a late response does not touch its
                // views.
                if (!isFinishing() && response != null) {
                    // Appending an empty string passes text to setText, not an int, which setText
                    // would read as a resource id.
                    tvScheduleAppointNum.setText(response.getCourseCount() + "");
                    tvScheduleSetNum.setText(response.getCostHourCount() + "");
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String info) {
                hideLoading();
            }
        };
        HttpUtils.getInstance().getCall("/oa/course/courseCount", GsonUtil.Map2Json(map), callBack);
    }

    private void getScheduleList() {
        if (!NetworkUtil.isNetworkAvaliable(this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        Map<String, Object> map = new HashMap<>(2);
        // Page selection: a refresh restarts at 0, while a load-more after pages 0 and 1 sends
        // pageNum 2.
        if (isRefresh) {
            pageNum = 0;
        } else {
            pageNum++;
        }
        map.put("part", subjectPart);
        map.put("pageNum", pageNum);
        EcarCallBack<BaseBean, ScheduleBean> callBack = new EcarCallBack<BaseBean, ScheduleBean>() {
            @Override
            protected void onSucess(ScheduleBean response) {
                hideLoading();
                if (!isFinishing()) {
                    // Both branches enable load-more exactly when isLast is false. On the last
                    // page the footer shows the end marker; otherwise it is hidden.
                    if (response.isLast()) {
                        recyclerSchedule.setLoadMoreEnabled(!response.isLast());
                        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                    } else {
                        recyclerSchedule.setLoadMoreEnabled(!response.isLast());
                        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
                    }
                    // On a refresh, the old rows are dropped only when the response arrives, so
                    // they stay visible while refreshing. For example, 10 rows followed by a
                    // refresh that returns 5 leaves 5.
                    if (isRefresh) {
                        recyclerSchedule.setRefreshing(false);
                        mDatas.clear();
                    }
                    // Load-more appends instead: 10 rows plus a next page of 10 gives 20.
                    mDatas.addAll(response.getContent());
                    mScheduleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String info) {
                hideLoading();
                if (!isFinishing()) {
                    // A failed pull-to-refresh only stops the spinner and keeps the old rows. Any
                    // other failure counts as a failed load-more: pageNum steps back so that a
                    // retry asks for the same page, and the footer shows the error state. For
                    // example, if page 3 fails, the next load-more requests page 3 again.
                    if (isRefresh && refreshHeaderView.isRefreshing()) {
                        recyclerSchedule.setRefreshing(false);
                    } else {
                        pageNum--;
                        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
                    }
                }
            }
        };
        HttpUtils.getInstance().getCall("/oa/course/scheduleList", GsonUtil.Map2Json(map), callBack);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 0 and replaces the rows; it does not re-request the
        // header counts.
        isRefresh = true;
        this.getScheduleList();
    }

    /**
     * Adapter over the activity's mDatas; it keeps no copy of its own.
     */
    class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleHolder> {
        private LayoutInflater mLayoutInflater;

        public ScheduleAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public ScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ScheduleHolder(mLayoutInflater.inflate(R.layout.item_schedule, parent, false));
        }

        @Override
        public void onBindViewHolder(ScheduleHolder holder, int position) {
            // Each row shows the coach name with a suffix, a part label, the combined time and the
            // training site. Part strings other than TWO and THREE leave the label text as it
            // already was.
            holder.tvScheduleCoach.setText(mDatas.get(position).getCoachName() + "教练");
            if ("TWO".equals(mDatas.get(position).getPart())) {
                holder.tvItemScheduleSubject.setText("科目二");
            } else if ("THREE".equals(mDatas.get(position).getPart())) {
                holder.tvItemScheduleSubject.setText("科目三");
            }
            holder.tvScheduleTime.setText(mDatas.get(position).getCombinedTime());
            holder.tvSchedulePlace.setText(mDatas.get(position).getTrainningSiteName());
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class ScheduleHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.document_mid_point)
            View documentMidPoint;
            @BindView(R.id.tv_schedule_time)
            TextView tvScheduleTime;
            @BindView(R.id.tv_schedule_coach)
            TextView tvScheduleCoach;
            @BindView(R.id.tv_item_schedule_subject)
            TextView tvItemScheduleSubject;
            @BindView(R.id.tv_schedule_place)
            TextView tvSchedulePlace;

            public ScheduleHolder(View itemView) {
                super(itemView);
                // Binds the row views to the fields above by id; a missing id throws when the
                // holder is created.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @OnClick(R.id.bt_schedule)
    public void onViewClicked() {
        // The mobclickAgentEvent code depends on subjectPart; parts other than TWO and THREE send
        // no event.
        if (Part.TWO.equals(subjectPart)) {
            mobclickAgentEvent("ST3422");
        } else if (Part.THREE.equals(subjectPart)) {
            mobclickAgentEvent("ST3522");
        }
        String subjectType;
        String schoolName;
        // Same split as the header: part 1 opens the picker for PART_TWO, and any other value
        // opens it for PART_THREE.
        if (part == 1) {
            subjectType = "PART_TWO";
            schoolName = "选择科目二";
        } else {
            subjectType = "PART_THREE";
            schoolName = "选择科目三";
        }
        // Opens the route /activity/schoolAllTraining with subjectType and schoolName passed as
        // string extras.
        ARouter.getInstance().build("/activity/schoolAllTraining").withString("subjectType", subjectType).withString("schoolName", schoolName).navigation();
    }
}
