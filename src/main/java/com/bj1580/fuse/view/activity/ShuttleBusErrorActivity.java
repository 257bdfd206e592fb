/*
 * Lets a rider report a problem with a shuttle bus stop and send it to the server. The previous
 * page supplies the bus line and station through ARouter injection. The user then picks one of
 * three error reasons and a corrected position on a map page, and may attach an uploaded photo and
 * a remark. Picking a reason and receiving a map result each call changeBtnStatu, which makes the
 * submit button clickable only once both have happened. submitErrorMsg gathers this state into a
 * map, posts it as JSON and closes the screen on success.
 */
package com.bj1580.fuse.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.BusStationBean;
import com.bj1580.fuse.bean.ShuttleBusLineDetailBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.photo.PhotoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

@Route(path = "/activity/shuttle_bus_error")
public class ShuttleBusErrorActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.communication_tool_bar)
    GuaguaToolBar communicationToolBar;
    @BindView(R.id.tv_bus_stop)
    TextView tvBusStop;
    @BindView(R.id.text_view3)
    TextView textView3;
    @BindView(R.id.tv_error_location)
    TextView tvErrorLocation;
    @BindView(R.id.tv_error_time)
    TextView tvErrorTime;
    @BindView(R.id.tv_error_cancel)
    TextView tvErrorCancel;
    @BindView(R.id.tv_right_location)
    TextView tvRightLocation;
    @BindView(R.id.ll_choose_by_map)
    LinearLayout llChooseByMap;
    @BindView(R.id.iv_add_picture)
    ImageView ivAddPicture;
    @BindView(R.id.et_other_msg)
    EditText etOtherMsg;
    @BindView(R.id.bt_comment_submit)
    Button btCommentSubmit;

    @Autowired
    // 从上个页面接收过来的对象
            ShuttleBusLineDetailBean transferBusLineData;
    @Autowired
    // 从上个页面接收过来的班车站点对象
            BusStationBean transferBusStationData;

    /**
     * Submit is enabled only when this and isPositionChosen are both true.
     */
    private Boolean isReasonChosen = false;//判断当前是否选中了错误原因
    private Boolean isPositionChosen = false;//判断当前是否选择了正确位置
    private String lng = null;//经度
    private String lat = null;//纬度
    /**
     * Holds WROING_ADDRESS, WROING_TIME or CANCEL as set by the reason tabs and is sent unchanged
     * as errorType; it is null until a tab is tapped.
     */
    private String errorType;
    private String remark = null;//错误描述
    private String picture = null;//图片路径

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_shuttlebus;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST27A45";
        //注册　接收上页面传过来的数据
        ARouter.getInstance().inject(this);
        communicationToolBar.finish(this);
    }

    @Override
    protected void initData() {
        if (transferBusStationData != null) {
            // Without a station object the stop label keeps the text from the layout.
            tvBusStop.setText("班车站点: " + transferBusStationData.getStationName());
        }
    }

    @Override
    public void onClick(View view) {
        // The three reason tabs form a single-choice group: each case shows its own tab selected
        // in white and resets the other two to the weak text colour, so errorType always matches
        // the visible choice.
        switch (view.getId()) {
            case R.id.tv_error_location:
                //设置错误地址的标签的选中状态
                tvErrorLocation.setSelected(true);
                tvErrorLocation.setTextColor(getResources().getColor(R.color.white));
                tvErrorTime.setSelected(false);
                tvErrorTime.setTextColor(getResources().getColor(R.color.text_weak));
                tvErrorCancel.setSelected(false);
                tvErrorCancel.setTextColor(getResources().getColor(R.color.text_weak));
                isReasonChosen = true;
                errorType = "WROING_ADDRESS";
                // Re-checked here because the map result may already have arrived; the button
                // stays unclickable until both flags are true.
                changeBtnStatu();
                break;
            case R.id.tv_error_time:
                //设置错误时间的标签的选中状态
                tvErrorTime.setSelected(true);
                tvErrorTime.setTextColor(getResources().getColor(R.color.white));
                tvErrorLocation.setSelected(false);
                tvErrorLocation.setTextColor(getResources().getColor(R.color.text_weak));
                tvErrorCancel.setSelected(false);
                tvErrorCancel.setTextColor(getResources().getColor(R.color.text_weak));
                isReasonChosen = true;
                errorType = "WROING_TIME";
                changeBtnStatu();

                break;
            case R.id.tv_error_cancel:
                //设置错误取消的标签的选中状态
                tvErrorCancel.setSelected(true);
                tvErrorCancel.setTextColor(getResources().getColor(R.color.white));
                tvErrorTime.setSelected(false);
                tvErrorTime.setTextColor(getResources().getColor(R.color.text_weak));
                tvErrorLocation.setSelected(false);
                tvErrorLocation.setTextColor(getResources().getColor(R.color.text_weak));
                isReasonChosen = true;
                errorType = "CANCEL";
                changeBtnStatu();

                break;
            case R.id.ll_choose_by_map:
                //地图打点的
                double busLat = 0, busLng = 0;
                if (transferBusStationData != null) {
                    busLat = Double.parseDouble(transferBusStationData.getLat());
                    busLng = Double.parseDouble(transferBusStationData.getLng());

                }
                // Opened for a result with request code 10000, but onActivityResult tests the
                // result code against 10000, so the map page has to finish with result code 10000
                // for the chosen position to be taken.
                ARouter.getInstance()
                        .build("/activity/shuttle_bus_error_map")
                        .withDouble("busLat", busLat)
                        .withDouble("busLng", busLng)
                        .navigation(ShuttleBusErrorActivity.this, 10000);
                break;
            case R.id.bt_comment_submit:
                //对错误信息进行提交
                submitErrorMsg();
                break;
            case R.id.iv_add_picture:
                showSelectPhotoDialog();
                break;
        }
    }

    /**
     * Only ever enables the button; nothing in this class makes it unclickable again once both a
     * reason and a position have been chosen.
     */
    private void changeBtnStatu() {
        if (isReasonChosen && isPositionChosen) {
            btCommentSubmit.setClickable(true);
            btCommentSubmit.setBackgroundResource(R.drawable.btn_green_select);
        }
    }

    private void submitErrorMsg() {
        // The loading indicator is shown first, so every early return below hides it again before
        // leaving.
        showLoading();
        if (!NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            return;
        }
        // Both transferred objects, and the line's bus, are required; without them nothing is sent.
        if (transferBusLineData == null || transferBusLineData.getBus() == null || transferBusStationData == null) {
            showToast("班车信息缺失");
            hideLoading();
            return;
        }
        // address and remark are added only when non-empty, while lng, lat, picture and errorType
        // are always put; picture is null when no photo was uploaded.
        Map<String, Object> map = new HashMap<>();
        map.put("busId", transferBusLineData.getBus().getId());
        map.put("stationId", transferBusStationData.getId());
        if (!TextUtils.isEmpty(transferBusStationData.getAddress())) {
            map.put("address", transferBusStationData.getAddress());
        }
        // Set only by a map result, which is also what sets isPositionChosen.
        map.put("lng", lng);
        map.put("lat", lat);
        // The remark is trimmed, so a message of only spaces is left out.
        if (!TextUtils.isEmpty(etOtherMsg.getText().toString().trim())) {
            map.put("remark", etOtherMsg.getText().toString().trim());
        }
        // This is the server URL returned by the last successful photo upload, not the local file
        // path.
        map.put("picture", mLastHeadUrl);
        map.put("errorType", errorType);

        // On success the screen closes; on failure only the loading indicator is hidden, so the
        // filled form stays for another try.
        EcarCallBack callback = new EcarCallBack<BaseBean, Object>() {
            @Override
            protected void onSucess(Object result) {
                hideLoading();
                finish();
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                hideLoading();
            }
        };
        // The map is turned into a JSON body and sent to the bus-station error endpoint through
        // the shared HttpUtils instance.
        HttpUtils.getInstance().getCall("/res/bus/saveBusStationError", GsonUtil.Map2Json(map), callback);

    }

    @Override
    public void setListener() {
        ivAddPicture.setOnClickListener(this);
        tvErrorLocation.setOnClickListener(this);
        tvErrorTime.setOnClickListener(this);
        tvErrorCancel.setOnClickListener(this);
        llChooseByMap.setOnClickListener(this);
        btCommentSubmit.setOnClickListener(this);
        // 设置为不可点击
        btCommentSubmit.setClickable(false);
    }

    /**
     * Used both to launch the camera or album and to interpret their results, so it must exist
     * before the photo dialog or onActivityResult runs.
     */
    private PhotoUtils mPhotoUtils;
    /**
     * Null until an upload succeeds; each later successful upload overwrites it.
     */
    private String mLastHeadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPhotoUtils = new PhotoUtils(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100、101 为拍照和相册的请求码
        if (requestCode == PhotoUtils.REQUEST_TAKE_PHOTO || requestCode == PhotoUtils.REQUEST_PICK_PHOTO) {
            // Photo results are handed to PhotoUtils, which reports a chosen file through
            // mTakePhotoCallBack.
            mPhotoUtils.onActivityResult(requestCode, resultCode, data, mTakePhotoCallBack);
        }
        // This branch matches on the result code, so any returning page that sets 10000 with
        // extras supplies errorLocation, lng and lat; the coordinates stay strings and are sent as
        // they are.
        if (resultCode == 10000 && data.getExtras() != null) {
            // 页面跳转,返回此页面时
            tvRightLocation.setText(data.getExtras().getString("errorLocation"));
            lng = data.getExtras().getString("lng");
            lat = data.getExtras().getString("lat");
            isPositionChosen = true;
            changeBtnStatu();
        }
    }

    /**
     * A successful pick starts the upload at once; a failed pick does nothing, so any photo
     * uploaded earlier stays attached.
     */
    private PhotoUtils.OnPickPhotoFinishback mTakePhotoCallBack = new PhotoUtils.OnPickPhotoFinishback() {

        @Override
        public void onPickSuccessed(String filepath) {
            // upLoadHead hides this again on each of its exits: no network, upload success or
            // upload failure.
            showLoading();
            upLoadHead(filepath);
        }

        @Override
        public void onPickFailed() {

        }
    };


    /**
     * Uploads the picked file under the bus_station category. On success it stores the returned
     * URL for submission and shows it in the add-picture image, with the add icon as both
     * placeholder and error image.
     */
    public void upLoadHead(String filepath) {
        if (!NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            return;
        }
        File photo = new File(filepath);
        HttpUtils.getInstance().uploadImage("bus_station", photo, new EcarCallBack<BaseBean, String>() {
            @Override
            protected void onSucess(String result) {
                hideLoading();
                mLastHeadUrl = result;
                GlideImgManager.getInstance().loadImageView(FuseApplication.mContext,
                        mLastHeadUrl, R.mipmap.icon_add_truth, R.mipmap.icon_add_truth, ivAddPicture);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                hideLoading();
                ToastUtil.showToast(mActivity, throwable);
            }
        });
    }

    private void showSelectPhotoDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_photo, null);
        // The dialog is shown at the bottom of the screen, and each of its buttons dismisses it
        // before acting.
        DialogManager.getInstance().displayDialog(mActivity, view, Gravity.BOTTOM, 0);
        view.findViewById(R.id.button_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                // Camera and album both require CAMERA and WRITE_EXTERNAL_STORAGE here; when
                // either is missing, permission is requested instead and no photo action starts on
                // this click.
                if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mPhotoUtils.takePhoto();
                } else {
                    applyPermission(0, 0, "相机", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        view.findViewById(R.id.button_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mPhotoUtils.openAlbum();
                } else {
                    applyPermission(0, 0, "相机", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        view.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
            }
        });
    }

}
