/*
 * Account tab screen built as one RecyclerView of stacked virtual-layout sections: a user header,
 * coupon and gold tiles, and three tool grids separated by gray spacer rows. On each resume it
 * registers with EventBus and, when the stored login flag is set, asks the presenter for data. The
 * presenter answers through the IAccountView callbacks, which update the count tiles, the notice
 * icon and the cached user info. Every tile and tool click arrives in onClick as a type plus a
 * position and routes to a screen by ARouter path. onResume uses the header adapter, so initView
 * must have run first.
 */
package com.bj1580.fuse.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.GoldInfoBean;
import com.bj1580.fuse.bean.LoginFlagBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.presenter.AccountPresenter;
import com.bj1580.fuse.utils.LoginUtil;
import com.bj1580.fuse.view.activity.NoticeCenterHomeActivity;
import com.bj1580.fuse.view.adapter.AccountFragmentCountAdapter;
import com.bj1580.fuse.view.adapter.AccountFragmentHeaderAdapter;
import com.bj1580.fuse.view.adapter.AccountToolPlaceAdapter;
import com.bj1580.fuse.view.adapter.AccountToolsAdapter;
import com.bj1580.fuse.view.inter.IAccountView;
import com.bj1580.fuse.view.interfaces.OnItemClickListener;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own view for the presenter, as the header click receiver and as the item click
 * receiver for the tiles and every tool grid.
 */
public class AccountFragment extends BaseFragment<AccountPresenter, IAccountView> implements IAccountView
        , AccountFragmentHeaderAdapter.OnAccountHeaderClick, OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.guagua_tool_bar)
    GuaguaToolBar guaguaToolBar;

    /**
     * Running sum of vertical scroll deltas, handed to the toolbar as its alpha input.
     */
    private int totalDy;
    private int goldNum;//金币数量
    /**
     * Kept in fields because onResume, refreshData and the presenter callbacks redraw these two
     * adapters after loading data.
     */
    private AccountFragmentHeaderAdapter accountFragmentAdapter;
    private AccountFragmentCountAdapter accountFragmentCountAdapter;

    @Override
    public void onResume() {
        // Registration here is paired with unregistration in onPause, so refreshData only runs
        // while the screen is visible. Registering also delivers any pending sticky LoginFlagBean
        // right away.
        super.onResume();
        //注册EventBus
        EventBus.getDefault().register(this);
        //访问网络
        requestData();
        accountFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {

        guaguaToolBar.setTitle("我的");

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // Own recycled view pool, holding up to 20 views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);

        // List order is display order: header, coupon and gold tiles type 3, spacer, tools type 2,
        // spacer, tools type 1, spacer, tools type 0. The last constructor argument of each tools
        // adapter is the type that onClick receives.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        //头部 item
        SingleLayoutHelper layoutHelper1 = new SingleLayoutHelper();
        // The header adapter is shown on one full-width row, and its clicks come back through
        // clickHeader.
        accountFragmentAdapter = new AccountFragmentHeaderAdapter(getContext(), layoutHelper1, 1);
        adapters.add(accountFragmentAdapter);
        accountFragmentAdapter.setOnAccountHeaderClick(this);

        //优惠券与金币 item
        accountFragmentCountAdapter = new AccountFragmentCountAdapter(getContext(), new GridLayoutHelper(2), AccountFragmentCountAdapter.GOLD, 2);
        accountFragmentCountAdapter.setOnItemClickListener(this);
        adapters.add(accountFragmentCountAdapter);

        //设计一个LayoutHelper
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        //中间灰色的间距item
        adapters.add(new AccountToolPlaceAdapter(getContext(), linearLayoutHelper, 2, 2));

        //第一个工具的 item
        GridLayoutHelper layoutHelper2 = new GridLayoutHelper(4, 4);
        // A single weight of 25 makes the first column a quarter wide and leaves the other three
        // to share the rest, so all four columns are equally wide. With auto expand off, a short
        // last row keeps that width and does not stretch.
        layoutHelper2.setWeights(new float[]{25});
        layoutHelper2.setAutoExpand(false);
        AccountToolsAdapter accountToolAdapter = new AccountToolsAdapter(getContext(), layoutHelper2, 4, 2);
        accountToolAdapter.setOnItemClickListener(this);
        adapters.add(accountToolAdapter);

        //中间灰色的间距item
        adapters.add(new AccountToolPlaceAdapter(getContext(), new LinearLayoutHelper(), 2, 1));

        //第二个工具的 item
        GridLayoutHelper layoutHelper3 = new GridLayoutHelper(4, 4);
        layoutHelper3.setWeights(new float[]{25});
        layoutHelper3.setAutoExpand(false);
        AccountToolsAdapter accountToolsAdapter1 = new AccountToolsAdapter(getContext(), layoutHelper3, 4, 1);
        accountToolsAdapter1.setOnItemClickListener(this);
        adapters.add(accountToolsAdapter1);

        //中间灰色的间距item
        adapters.add(new AccountToolPlaceAdapter(getContext(), new LinearLayoutHelper(), 2, 0));

        //第三个工具的 item
        GridLayoutHelper layoutHelper4 = new GridLayoutHelper(4, 4);
        layoutHelper4.setWeights(new float[]{25});
        layoutHelper4.setAutoExpand(false);
        AccountToolsAdapter accountToolsAdapter2 = new AccountToolsAdapter(getContext(), layoutHelper4, 4, 0);
        accountToolsAdapter2.setOnItemClickListener(this);
        adapters.add(accountToolsAdapter2);

        // The sections appear in the same order as they were added to the list.
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * 是否登录   如果登录了 则去访问网络 更新数据
     */
    private void requestData() {
        // Reads the login flag from preferences. When it is set, four requests go out: user info,
        // coupon count, gold count and notice state. Otherwise the toolbar shows the read notice
        // icon.
        if (PreferenceManager.getBoolean(FuseApplication.mContext, "isLoginFlag", false)) {
            presenter.getUserBasicInfo();
            presenter.requstCouPonNum();
            presenter.requstGoldNum();
            presenter.requstNoticeMsg();
        } else {
            guaguaToolBar.setLeftImageBtnRes(R.mipmap.icon_msg_read_black);
        }
    }

    @Override
    public void setListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Downward scrolls add and upward scrolls subtract. For example, scrolling down
                // 120 and then up 40 leaves 80.
                totalDy += dy;
                guaguaToolBar.setAlpha(totalDy);
            }
        });
        guaguaToolBar.setLeftImageBtnClickListener(v -> {
            if (LoginUtil.isLogin(getContext())) {
                // The notice center opens only when LoginUtil.isLogin holds, with request code
                // 112.
                startActivityForResult(new Intent(getContext(), NoticeCenterHomeActivity.class), 112);
            }
        });
    }

    @Override
    public void onClick(View view, int type, int position) {
        // Types 0 to 3 each map to their own set of screens, and within each type the position
        // chooses the screen. A position with no matching case does nothing.
        switch (type) {
            case 0:
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/activity/about_guagua").navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/activity/bankcard").navigation();
                        break;
                }
                break;
            case 1:
                // Type 1 needs a login and a bound school. If the cached user info shows no auth,
                // a dialog offers to open the binding screen instead.
                if (LoginUtil.isLogin(getContext())) {
                    if (DaoManager.getInstance().getUserBasicInfoBean().isAuth()) {
                        switch (position) {
                            case 0:
                                ARouter.getInstance().build("/activity/setting/trans_info").navigation();
                                break;
                            case 1:
                                ARouter.getInstance().build("/activity/period").navigation();
                                break;
                            case 2:
                                ARouter.getInstance().build("/activity/period_count").navigation();
                                break;
                        }
                    } else {
                        // Two-button dialog: the left button only dismisses it, and the right
                        // button dismisses it and opens the school binding screen.
                        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(getContext());
                        builder.setRightButtonText("去绑定");
                        builder.setLeftButtonText("取消");
                        builder.setRightButtonTextColor(R.color.main_color);
                        builder.setContentText("请先绑定驾校才可以查看");

                        DialogManager.showAlertDialog1(builder, true, new DialogOnClickListener() {
                            @Override
                            public void clickLeftButton(View v, BaseDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void clickRightButton(View v, BaseDialog dialog) {
                                dialog.dismiss();
                                ARouter.getInstance().build("/activity/setting/binding_school").navigation();
                            }
                        });
                    }
                }
                break;
            case 2:
                // Only positions 0 and 1 open the order list, and the position itself is sent as
                // orderType. For example, position 1 sends orderType 1.
                if (position == 0 || position == 1) {
                    ARouter.getInstance()
                            .build("/activity/my_order")
                            .withInt("orderType", position)
                            .navigation();
                }
                break;
            case 3:
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/activity/magicTicketList").navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/activity/goldDetailList").navigation();
                        break;
                }
                break;
        }
    }

    /**
     * 用于其他界面的访问网络之后 请求后台 更新主界面上的数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(LoginFlagBean loginFlagBean) {
        // Sticky, so a login that happened while this fragment was paused still reaches it on the
        // next register. Removing the event afterwards stops it from firing again on later
        // resumes.
        if (loginFlagBean == null)
            return;
        requestData();
        accountFragmentAdapter.notifyDataSetChanged();
        EventBus.getDefault().removeStickyEvent(loginFlagBean);
    }

    /**
     * 由接口回调 刷新金币
     */
    @Override
    public void onRefreshGold(int goldNum) {
        // Adds the delta to the stored count. A later getGoldNumSucceed replaces the sum with the
        // reported total.
        this.goldNum += goldNum;
    }

    @Override
    public void clickHeader() {
        // The header leads to settings when the login flag is set, and to the login screen
        // otherwise.
        if (PreferenceManager.getBoolean(FuseApplication.mContext, "isLoginFlag", false)) {
            ARouter.getInstance().build("/activity/setting").navigation();
        } else {
            ARouter.getInstance().build("/activity/login").navigation();
        }
    }

    @Override
    public void requestNoticeMsgSucceed(Boolean success) {
        // true means there are unread notices, so the unread icon is shown.
        if (success) {
            guaguaToolBar.setLeftImageBtnRes(R.mipmap.icon_msg_unread_black);
        } else {
            guaguaToolBar.setLeftImageBtnRes(R.mipmap.icon_msg_read_black);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }


    @Override
    public void getUniversalBasicInfoSucceed(UserBasicInfoBean userBasicInfoBean) {
        if (userBasicInfoBean == null)
            return;
        // Stores the user info in the cache that onClick reads for its isAuth check on type 1.
        DaoManager.getInstance().updateUserBasicInfoBean(userBasicInfoBean);
    }

    @Override
    public void requestCouponNumSucceed(Integer couponsNum) {
        accountFragmentCountAdapter.setCoupon(String.valueOf(couponsNum));
        accountFragmentCountAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoldNumSucceed(GoldInfoBean goldInfoBean) {
        if (goldInfoBean != null) {
            goldNum = goldInfoBean.getGoldNum();
            accountFragmentCountAdapter.setGold(String.valueOf(goldNum));
            accountFragmentCountAdapter.notifyDataSetChanged();
            // Also stores the check-in flag in preferences under "issignedFlag".
            PreferenceManager.putBoolean(FuseApplication.mContext, "issignedFlag", goldInfoBean.isCheckinFlag());
        }
    }
}
