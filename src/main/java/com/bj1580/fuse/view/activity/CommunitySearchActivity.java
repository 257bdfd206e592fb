/*
 * Runs a community search screen. A sticky String event supplies the column id, and initData shows
 * loading and asks the presenter for data with that id and an empty query. Results fill a
 * multi-type list through bindSearchHistoryData, and the confirm button repeats the request with
 * the trimmed input. Tapping a row can open the topic list after posting a sticky ContentBean,
 * route to a user center, or copy the row's text into the search box.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.commnity.ColumnBean;
import com.bj1580.fuse.bean.commnity.CommunitySearchMultiItem;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.presenter.CommunitySearchPresenter;
import com.bj1580.fuse.view.adapter.CommunitySearchAdapter;
import com.bj1580.fuse.view.inter.ICommunitySearchView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.VerifyUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunitySearchActivity extends BaseActivity<CommunitySearchPresenter, ICommunitySearchView> implements ICommunitySearchView {
    @BindView(R.id.tool_bar_search)
    GuaguaToolBar mToolBar;
    @BindView(R.id.recycler_view_community_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_community_search)
    EditText mEditText;
    @BindView(R.id.btn_community_sure)
    Button mBtnSure;
    private CommunitySearchAdapter mAdapter;
    /**
     * Stays empty until a sticky String event arrives, and any request sent before then carries
     * the empty id.
     */
    private String mColumnId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering delivers any pending sticky String at once, on the main thread.
        EventBus.getDefault().register(this);

        mToolBar.finish(this);
        mobclickAgentCode = "ST42";
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        List<CommunitySearchMultiItem> data = new ArrayList<>();
        mAdapter = new CommunitySearchAdapter(data);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_search;
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getSearchData(mColumnId, "");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void columnIdEvent(String columnId) {
        mColumnId = columnId;
    }

    @Override
    public void setListener() {
        super.setListener();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both lookups use position + 2, so a tap at position 0 reads the view type and
                // the item at index 2.
                int viewType = adapter.getItemViewType(position + 2);
                CommunitySearchMultiItem item = (CommunitySearchMultiItem) adapter.getItem(position + 2);
                switch (viewType) {
                    case 3:
                    case 5:
                        // The sticky post in postData still reaches CommunityTopicsListActivity's
                        // topicListEvent, even though that activity registers after the post.
                        startActivity(new Intent(mActivity, CommunityTopicsListActivity.class));
                        postData(item);
                        break;
                    case 6:
                        // Passes the poster's user id to the user-center route under the key
                        // "userId".
                        ARouter.getInstance()
                                .build("/activity/community_user_center")
                                .withString("userId", item.getOriginalPoster().getUserId())
                                .navigation();
                        break;
                    case 1:
                        // Puts the cursor after the copied text; for content "abcd" the selection
                        // lands at 4.
                        mEditText.setText(item.getContent());
                        mEditText.setSelection(item.getContent().length());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void postData(CommunitySearchMultiItem item) {
        // Empty items post nothing. Otherwise the bean carries the current column id as the column
        // code and the item's content as its topics.
        if (!VerifyUtil.isEmpty(item)) {
            ContentBean contentBean = new ContentBean();
            ColumnBean columnBean = new ColumnBean();
            columnBean.setColumnCode(mColumnId);
            contentBean.setColumn(columnBean);
            contentBean.setTopics(item.getContent());
            EventBus.getDefault().postSticky(contentBean);
        }
    }

    @Override
    public void bindSearchHistoryData(List<CommunitySearchMultiItem> data) {
        hideLoading();
        // Replaces the shown rows rather than appending to them.
        mAdapter.setNewData(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, no sticky String is delivered to this destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_community_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image_btn:
                finish();
                break;
            case R.id.btn_community_sure:
                showLoading();
                // Trimming makes whitespace-only input search with "", the same query as the first
                // load.
                presenter.getSearchData(mColumnId, mEditText.getText().toString().trim());
                break;
            default:
                break;
        }
    }

}
