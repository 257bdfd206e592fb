/*
 * Monthly mock-exam ranking: the top three entries fill three header labels, and the rest go into
 * a recycler list. The subject is read once from the arguments and the tab picks the scope. Every
 * tab change reloads through the presenter, which answers in getRankListDataSucceed.
 */
package com.bj1580.fuse.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ScorePKBean;
import com.bj1580.fuse.bean.ScorePkListBean;
import com.bj1580.fuse.presenter.MonthRankChildPresenter;
import com.bj1580.fuse.view.adapter.MonthRankAdapter;
import com.bj1580.fuse.view.inter.IMonthRankChildView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试月榜：全国 / 本市，前三名在头部，第四名起在列表 (MonthRankAdapter 从 4 开始编号)
 */
public class MonthRankFragment extends BaseFragment<MonthRankChildPresenter, IMonthRankChildView>
        implements IMonthRankChildView {

    @BindView(R.id.tab_month_rank)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.recycler_month_rank)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rank_first)
    TextView mTvFirst;
    @BindView(R.id.tv_rank_second)
    TextView mTvSecond;
    @BindView(R.id.tv_rank_third)
    TextView mTvThird;

    private MonthRankAdapter mAdapter;
    /**
     * Read from the "subject_type_key" argument in initView and fixed for the life of the view.
     */
    private int mSubject;
    //1 为全国，0 为本市
    private int mOrderType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month_rank;
    }

    @Override
    protected void initView() {
        // Arguments must be set on the fragment; a missing key reads as 0.
        mSubject = getArguments().getInt("subject_type_key");
        mTabLayout.setTabData(getResources().getStringArray(R.array.month_rank_tabs));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MonthRankAdapter(R.layout.item_month_rank);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getRankListData(mOrderType, mSubject);
    }

    @Override
    public void setListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 maps to order type 1 and any other tab maps to 0; then the same load as
                // the first one runs with the new scope.
                mOrderType = position == 0 ? 1 : 0;
                initData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void getRankListDataSucceed(ScorePKBean data) {
        hideLoading();
        // A null response or a null list is treated as empty, so all three headers are cleared and
        // the list is emptied.
        List<ScorePkListBean> list = data == null || data.getList() == null ? new ArrayList<ScorePkListBean>() : data.getList();
        TextView[] top = {mTvFirst, mTvSecond, mTvThird};
        for (int i = 0; i < top.length; i++) {
            // With two entries, for example, the first two labels show "name  score分" and the
            // third is cleared.
            top[i].setText(i < list.size() ? list.get(i).getNickName() + "  " + list.get(i).getScore() + "分" : "");
        }
        // Entries from index 3 on are copied into a new list for the adapter; with five entries it
        // gets items 3 and 4, and with three or fewer it gets an empty list.
        mAdapter.setNewData(list.size() > 3 ? new ArrayList<>(list.subList(3, list.size())) : new ArrayList<ScorePkListBean>());
    }
}
