/*
 * Shows two buttons after a card order succeeds. Each one either opens a page through the router
 * or unwinds the AppManager stack back to an existing instance of that page. The screen always
 * finishes itself afterwards.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.fragment.MyOrderFragment;
import com.sylatia.utils.baseapp.AppManager;

@Route(path = "/activity/wellCardSucess")
public class WellCardSucessActivity extends BaseActivity {
    @OnClick({R.id.btn_go_on_see, R.id.btn_see_wellcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_on_see:
                if (!AppManager.getAppManager().isOpenActivity(WellCardActivity.class)) {
                    ARouter.getInstance().build("/activity/policyCard").navigation();
                } else {
                    // Finishes whatever preActivity returns until that activity is a
                    // WellCardActivity. It runs only when isOpenActivity reported one in the
                    // stack.
                    while(!(AppManager.getAppManager().preActivity() instanceof WellCardActivity)){
                        AppManager.getAppManager().finishActivity(AppManager.getAppManager().preActivity());
                    }
                }

                break;
            case R.id.btn_see_wellcard:
                if (!AppManager.getAppManager().isOpenActivity(MyOrderActivity.class)) {
                    // Opens the order list filtered to card orders.
                    ARouter.getInstance().build("/activity/my_order")
                            .withInt("orderType", MyOrderFragment.MY_ORDER_TYPE_CAREFREE_CARD).navigation();
                } else {
                    while(!(AppManager.getAppManager().preActivity() instanceof MyOrderActivity)){
                        AppManager.getAppManager().finishActivity(AppManager.getAppManager().preActivity());
                    }
                }
                break;
        }
        // Runs after either branch, so this success page is always removed from the stack.
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_well_card_sucess;
    }
}
