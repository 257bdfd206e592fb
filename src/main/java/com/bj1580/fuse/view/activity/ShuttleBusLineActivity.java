/*
 * Shows a list of shuttle bus lines in one of two modes chosen by mybustag: the user's collected
 * lines when it is non-empty, or otherwise all lines of the school in schoolId. initData reads the
 * mode, sets up the toolbar and the adapter type, and asks the presenter for data; the answer
 * arrives in getShuttleBusLineDataResponse. The right toolbar button switches to the user's school
 * lines. If no school is bound, it offers a dialog to choose one, which is saved through the
 * presenter; updateUserInfoResult then switches the mode. isCollection records the mode, so back
 * returns to the collected list before finishing.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.presenter.ShuttleBusLinePresenter;
import com.bj1580.fuse.view.adapter.ShuttleBusListAdapter;
import com.bj1580.fuse.view.inter.IShuttleBusLineView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;

import java.util.List;

@Route(path = "/activity/shuttle_bus_line")
public class ShuttleBusLineActivity extends BaseActivity<ShuttleBusLinePresenter, IShuttleBusLineView> implements IShuttleBusLineView {

    /**
     * Mode values that initData hands to the adapter to tell it which list it is showing.
     */
    public static final int MY_COLLECTION_BUS_LINE = 2;
    public static final int SHUTTLE_BUS_LINE = 3;
    /**
     * 0 unless supplied; it is refreshed from the stored user profile whenever the screen leaves
     * collected mode.
     */
    @Autowired
    long schoolId;
    /**
     * Any non-empty value selects the collected-lines mode in initData; null or empty selects
     * school lines.
     */
    @Autowired
    String mybustag;

    @BindView(R.id.shuttle_bus_line_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;

    private ShuttleBusListAdapter mAdapter;
    /**
     * Request code for the school picker, matched in onActivityResult.
     */
    private final int CHOOSE_SCHOOL_REQUEST_CODE = 103;
    private UserBasicInfoBean userBasicInfoBean;
    /**
     * True means back finishes the activity; false means back first returns to the collected
     * lines. It starts true, so a screen opened directly in school mode finishes on back.
     */
    private boolean isCollection = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuttle_bus_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ShuttleBusListAdapter(R.layout.item_shuttle_bus);
        mRecyclerView.setIAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoading();

        if (!TextUtils.isEmpty(mybustag)) {
            mobclickAgentCode = "ST5C";
            mToolBar.setTitle("我的班车");
            mToolBar.setRightBtnText("更多班车");
            mToolBar.setRightBtnTextColor(getResources().getColor(R.color.assist_color));
            mAdapter.setShuttleBusLineType(MY_COLLECTION_BUS_LINE);
            presenter.getCollectShuttleBusLineData();
        } else {
            mToolBar.setTitle("班车路线");
            mToolBar.setRightBtnText("");
            mAdapter.setShuttleBusLineType(SHUTTLE_BUS_LINE);
            presenter.getShuttleBusLineData(schoolId);
        }

    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeyBackListener();
            }
        });

        mToolBar.setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobclickAgentEvent("ST5C2");
                // Re-reads the profile on each click and keeps it for the back and switch paths; a
                // null profile leaves schoolId as it was.
                userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
                if (userBasicInfoBean != null) {
                    // getSchoolId may return null, which maps to 0 and leads to the bind-school
                    // dialog below.
                    schoolId = userBasicInfoBean.getSchoolId() == null ? 0 : userBasicInfoBean.getSchoolId();
                }

                if (schoolId == 0) {
                    showNoSchoolContentDialog();
                } else {
                    moreBusLineWithSchool();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mobclickAgentEvent("ST5C1");
                ShuttleBusListBean shuttleBusListBean = (ShuttleBusListBean) adapter.getItem(position);
                ARouter.getInstance().build("/activity/shuttle_bus_detail")
                        .withSerializable("shuttleBus", shuttleBusListBean).navigation();
            }
        });

        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // initData rebuilds the mode from mybustag, so a retry repeats whichever list
                // failed.
                initData();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 重写此方法，当系统返回键按下做方法逻辑处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyBackListener();
            // super is not called here, so the system's default back handling does not run;
            // onKeyBackListener alone decides whether to finish.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onKeyBackListener() {
        if (isCollection) {
            finish();
        } else {
            isCollection = true;
            // Restores a non-empty tag so that initData takes the collected-lines branch again.
            mybustag = "fromMyBusTag";
            if (userBasicInfoBean != null) {
                schoolId = userBasicInfoBean.getSchoolId() == null ? 0 : userBasicInfoBean.getSchoolId();
            }
            initData();
        }
    }

    private void moreBusLineWithSchool() {
        isCollection = false;
        // Clearing the tag makes initData take the school-lines branch with the refreshed
        // schoolId.
        mybustag = null;
        if (userBasicInfoBean != null) {
            schoolId = userBasicInfoBean.getSchoolId() == null ? 0 : userBasicInfoBean.getSchoolId();
        }
        initData();
    }

    private void showNoSchoolContentDialog() {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
        builder.setContentText("您还未绑定驾校，无法查看相关的班车信息。");
        builder.setLeftButtonText("关闭");
        builder.setRightButtonText("立即绑定");
        builder.setLeftButtonTextColor(R.color.gray66);
        builder.setRightButtonTextColor(R.color.main_color);
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                // 选择驾校
                ARouter.getInstance().build("/activity/chooseSchool").navigation(mActivity, CHOOSE_SCHOOL_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The school picker must return result code 1001 for its choice to be applied; the id
        // defaults to 0 if the extra is missing.
        if (requestCode == CHOOSE_SCHOOL_REQUEST_CODE && resultCode == 1001) {
            Long selectedSchoolId = data.getLongExtra("schoolId", 0L);
            presenter.updateUserInfo(null, null, null, selectedSchoolId);
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // When items are already shown, a failed reload keeps the old list visible instead of
        // showing the error page.
        if (mAdapter.getItemCount() == 0){
            stateLayout.showErrorView();
        }
    }

    @Override
    public void getShuttleBusLineDataResponse(List<ShuttleBusListBean> shuttleBusLineList, int code, String message) {
        hideLoading();
        // Code 0 means success; a null or empty list then shows the empty page, and any other code
        // goes through showErrorView.
        if (code == 0) {
            if (shuttleBusLineList != null && shuttleBusLineList.size() > 0) {
                stateLayout.showSuccessView();
                mAdapter.setNewData(shuttleBusLineList);
            } else {
                stateLayout.showEmptyView(0,"暂无班车数据");
            }
        } else {
            showErrorView();
        }
    }

    @Override
    public void updateUserInfoResult() {
        hideLoading();
        // Re-reads the stored profile so that moreBusLineWithSchool uses whatever school id it now
        // holds.
        userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
        moreBusLineWithSchool();
    }

}
