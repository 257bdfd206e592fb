/*
 * Fragment that lists one group of the user's coupons, chosen by the "position" argument: position
 * 0 requests the YES group and shows "无可用优惠券" when empty, while any other value requests NO. The
 * presenter delivers results to onBindView or onFailed. Reloads come from the error view's button
 * and from YNEnum events on EventBus, which are received only while the fragment is resumed.
 * Tapping an enabled coupon either hands the Coupon back as a sticky event and closes the
 * activity, or opens the policy-card route.
 */
package com.bj1580.fuse.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.bj1580.fuse.presenter.CouponPresenter;
import com.bj1580.fuse.view.adapter.CouponAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class CouponFragment extends BaseFragment<CouponPresenter, ICurrencyView>
        implements ICurrencyView<List<Coupon>>, OnCustomItemClickListener<Coupon> {

    @BindView(R.id.state_layout_coupon) StateLayout stateLayout;
    @BindView(R.id.state_layout) RecyclerView mRecycler;

    private CouponAdapter mAdapter;
    private int mPosition;

    /**
     * Factory that stores the tab position in the arguments. onCreate reads it back, so fragments
     * built without this factory have no arguments to read.
     */
    public static CouponFragment newInstance(int position) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPosition = getArguments().getInt("position");
        // Picks the analytics code for this tab: position 0 gets "ST571", any other position gets
        // "ST572".
        mobclickAgentCode = 0 == mPosition ? "ST571" : "ST572";
    }

    @Override protected void initView() {
        mAdapter = new CouponAdapter(R.layout.item_coupon);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void showErrorView() {
        hideLoading();
        stateLayout.showErrorView();
    }

    @Override public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override public void onPause() {
        super.onPause();
        // The isRegistered check lets onPause run safely even if registration in onResume did not
        // happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddCouponSucess(YNEnum use) {
        presenter.getCouponDatas(0 == mPosition ? YNEnum.YES : YNEnum.NO);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getCouponDatas(0 == mPosition ? YNEnum.YES : YNEnum.NO);
    }

    @Override
    public void setListener() {
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override public void onReloadBtnClick() {
                // The success view is shown first to clear the error page before initData puts up
                // the loading indicator again.
                stateLayout.showSuccessView();
                initData();
            }
        });
        mAdapter.setCustomClickListener(this);
    }

    @Override public void onBindView(List<Coupon> data) {
        hideLoading();
        // An empty result shows the empty placeholder with resource 0 and text chosen by tab. The
        // adapter's earlier data is left in place.
        if (data.isEmpty()) stateLayout.showEmptyView(0, 0 == mPosition ? "无可用优惠券" : "无不可用优惠券");
        else {
            stateLayout.showSuccessView();
            mAdapter.setNewData(data);
        }
    }

    @Override public void onFailed(Call call, Throwable t, int code, String message) {
        hideLoading();
        showErrorView();
    }

    @Override public void onItemClick(BaseViewHolder holder, Coupon item) {
        // Coupons whose status is not ENABLE ignore taps, and so do types not listed in the
        // switch.
        if (Coupon.TicketStatus.ENABLE == item.getMagicTicketStatus()) {
            switch (item.getMagicTicketType()) {
                case COURSE:
                case VIDEO:
                case ENROLLMENT:
                    // The coupon is posted as a sticky event so the screen that opened this list
                    // can pick it up after this activity finishes, even if it subscribes after the
                    // post.
                    EventBus.getDefault().postSticky(item);
                    getActivity().finish();
                    break;
                case WELL_CARD:
                    ARouter.getInstance().build("/activity/policyCard").navigation();
                    break;
            }
        }
    }
}
