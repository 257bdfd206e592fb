/*
 * Shows the details of a booked session from an OrderDetailBean that ARouter injects. initView
 * registers the activity with AppManager and fills the six info rows; a null bean leaves them
 * unset. One button returns to HomeActivity through AppManager, and the other opens
 * "/activity/appoint_car_order_detail" with the bean's orderId as the "orderId" extra.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.OrderDetailBean;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ImageWithText;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.baseapp.AppManager;

@Route(path = "/activity/success_appoint")
public class SuccessAppointActivity extends BaseActivity {
    @BindView(R.id.toolbar_appoint_success)
    GuaguaToolBar toolbarAppointSuccess;
    @BindView(R.id.appoint_date)
    ImageWithText appointDate;
    @BindView(R.id.appoint_school)
    ImageWithText appointSchool;
    @BindView(R.id.appoint_place)
    ImageWithText appointPlace;
    @BindView(R.id.appoint_subject)
    ImageWithText appointSubject;
    @BindView(R.id.appoint_coach)
    ImageWithText appointCoach;
    @BindView(R.id.appoint_carid)
    ImageWithText appointCarid;
    @BindView(R.id.btn_show_order)
    Button btnShowOrder;
    @BindView(R.id.btn_back_main)
    Button btnBackMain;

    @Autowired
    OrderDetailBean mOrderDetailBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        // Must run before mOrderDetailBean is read just below.
        ARouter.getInstance().inject(this);
        if (mOrderDetailBean != null) {
            // The date comes from formatting the course timestamp with DateUtil, then a space and
            // the course time.
            appointDate.setText(DateUtil.timestampStr(mOrderDetailBean.getCourseDate()) + " " + mOrderDetailBean.getCourseTime());
            appointSchool.setText(mOrderDetailBean.getSchoolName());
            appointPlace.setText(mOrderDetailBean.getTrainningSiteName());
            // Accepts both "PART_TWO" and "TWO" (and the THREE pair below); any other part value
            // leaves the subject row unset.
            if ("PART_TWO".equals(mOrderDetailBean.getPart()) || "TWO".equals(mOrderDetailBean.getPart())) {
                appointSubject.setText(mOrderDetailBean.getDrivingPermitted() + "-科目二");
            } else if ("PART_THREE".equals(mOrderDetailBean.getPart()) || "THREE".equals(mOrderDetailBean.getPart())) {
                appointSubject.setText(mOrderDetailBean.getDrivingPermitted() + "-科目三");
            }
            appointCoach.setText(" 教练员：" + mOrderDetailBean.getCoachName());
            // For example, licence "A123" and serial "7" give " 车号：A123 (编号: 7)".
            appointCarid.setText(" 车号：" + mOrderDetailBean.getLicenceNum() + " (编号: " + mOrderDetailBean.getSerialNum() + ")");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        btnBackMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().returnToActivity(HomeActivity.class);
            }
        });
        btnShowOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orderId is read when the button is clicked, from the injected bean.
                ARouter.getInstance().build("/activity/appoint_car_order_detail")
                        .withLong("orderId", mOrderDetailBean.getOrderId())
                        .navigation();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success_appoint;
    }
}
