/*
 * Screen fragment that shows the friend-chat conversation list inside a StateLayout and opens a
 * chat when a row is tapped. initData reads the unread count from the arguments and asks the
 * presenter for the list. The presenter answers through getConversationListDataSucceed and
 * readNoticeSucceed. Tapping an unread row starts a read request, and the tapped row's red-dot
 * view and item are stored in fields so the later success callback can update that row. EventBus
 * delivers Boolean refresh events only between onResume and onPause.
 */
package com.bj1580.fuse.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.NoticeCountBean;
import com.bj1580.fuse.bean.NotificationChatBean;
import com.bj1580.fuse.bean.SearchFriendBean;
import com.bj1580.fuse.presenter.ConversationListPresenter;
import com.bj1580.fuse.view.activity.NoticeCenterHomeActivity;
import com.bj1580.fuse.view.adapter.ConversationAdapter;
import com.bj1580.fuse.view.inter.IConversationListView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends BaseFragment<ConversationListPresenter, IConversationListView>
    implements IConversationListView {

  @BindView(R.id.notice_center_root) StateLayout stateLayout;
  @BindView(R.id.state_layout) IRecyclerView mRecyclerView;

  private GuaguaLoadMoreFooterView loadMoreFooterView;
  private ConversationAdapter mAdapter;

  /**
   * Unread friend-message count, taken from the arguments and lowered by one for each successful
   * read.
   */
  private int mNoticeCount;
  /**
   * These two fields carry state from the most recent item click to readNoticeSucceed. Each new
   * click overwrites them.
   */
  private ImageView mIvSmallRedPoint;
  private NotificationChatBean item;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_notice_center_list;
  }

  /**
   * Refresh and load-more are switched off and the footer is hidden, so the list is filled only by
   * a full reload through initData.
   */
  @Override
  protected void initView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
    loadMoreFooterView.setVisibility(View.GONE);
    mRecyclerView.setRefreshEnabled(false);
    mRecyclerView.setLoadMoreEnabled(false);

    List<NotificationChatBean> list = new ArrayList<>();
    mAdapter = new ConversationAdapter(R.layout.item_notice_center_chat, list);
    mAdapter.bindToRecyclerView(mRecyclerView);
    mRecyclerView.setIAdapter(mAdapter);
  }

  @Override
  protected void initData() {
    // The arguments must contain a NoticeCountBean under "notice_count". Without it this unboxing
    // cast fails.
    mNoticeCount = ((NoticeCountBean)getArguments().getSerializable("notice_count")).getFriend();
    showLoading();
    presenter.getConversationListData();
  }

  @Override
  public void setListener() {
    super.setListener();
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mIvSmallRedPoint = (ImageView) view.findViewById(R.id.iv_notice_center_chat_item_red_point);
        item = (NotificationChatBean) adapter.getItem(position);
        // Only unread rows (read flag 0) send a read request. Message type 4 is passed through to
        // the presenter unchanged.
        if (item != null && item.getReadFlag() == 0) {
          readNotice(4, item.getId());
        }

        // The chat screen receives the friend's identity as a SearchFriendBean under the
        // "myfriendinnerbean" key, built from the clicked row's fields.
        SearchFriendBean bean = new SearchFriendBean();
        bean.setSex(item.getSex());
        bean.setId(item.getId());
        bean.setLogo(item.getLogo());
        bean.setNickName(item.getNickName());
        ARouter.getInstance().build("/activity/chat").withSerializable("myfriendinnerbean", bean).navigation();
      }
    });

    stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
      @Override public void onReloadBtnClick() {
        initData();
      }
    });

  }

  /**
   * Any Boolean posted on the bus while this fragment is resumed triggers a full reload when it is
   * true. A false value is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshEvent(Boolean isRefresh) {
    if (isRefresh) {
      initData();
    }
  }

  @Override public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }

  @Override public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }

  @Override public void showErrorView() {
    super.showErrorView();
    stateLayout.showErrorView();
  }

  private void readNotice(int messageType, Long noticeId){
    presenter.readNotice(messageType, noticeId);
  }

  @Override public void getConversationListDataSucceed(List<NotificationChatBean> list) {
    hideLoading();
    // A null list and an empty list both show the empty placeholder, and the adapter keeps
    // whatever it held before.
    if (list == null || list.size() == 0) {
      stateLayout.showEmptyView(R.mipmap.bg_notice_empty, "还没有消息哦~");
      return;
    }
    stateLayout.showSuccessView();
    mAdapter.setNewData(list);
  }

  @Override public void readNoticeSucceed() {
    // The dot and item belong to the last clicked row. Setting read flag 1 keeps a second tap on
    // the same row from sending another read request.
    mIvSmallRedPoint.setVisibility(View.INVISIBLE);
    if (item != null) item.setReadFlag(1);

    if (--mNoticeCount <= 0) {
      if (getActivity() instanceof NoticeCenterHomeActivity) {
        NoticeCenterHomeActivity activity = (NoticeCenterHomeActivity) getActivity();
      }
    }
  }
}
