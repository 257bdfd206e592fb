/*
 * Captures a photo of an ID card through CameraHelper and sends it for recognition. The take-photo
 * button starts a capture and stays disabled until the outcome is known. onCapture either restarts
 * the preview or compresses the picture, Base64-encodes it without whitespace and posts it to
 * "/sys/ocr/info". A successful recognition routes to "/activity/authentication_sure" with the
 * result under "authentication" and closes this screen; other outcomes re-enable the button and
 * return to the camera, some after an error dialog.
 */
package com.bj1580.fuse.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.AuthenticationBean;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.log.L;
import com.sylatia.utils.photo.PhotoFileUtils;
import com.sylatia.utils.photo.camera.CameraHelper;
import com.sylatia.utils.photo.camera.MaskSurfaceView;
import com.sylatia.utils.photo.camera.OnCaptureCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * 身份证拍照上传识别
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/activity/authentication_unfinish")
public class AuthenticationUnFinishActivity extends BaseActivity implements OnCaptureCallback{

    @BindView(R.id.communication_tool_bar)
    GuaguaToolBar mToolBar;

    @BindView(R.id.surface_view)
    MaskSurfaceView mSurfaceView;

    @BindView(R.id.iv_btn_take_photo)
    ImageButton mBtnTakePhoto;

    private String TAG = AuthenticationUnFinishActivity.class.getSimpleName();

    /**
     * Path of the last captured file; it is empty until the first successful capture, and the
     * upload callbacks use it to delete that file.
     */
    String path = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_unfinish;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.setLeftImageBtnClickListener(view -> finish());
    }

    @OnClick(R.id.iv_btn_take_photo)
    public void onViewClicked() {
        // Disabling the button right after starting a capture keeps a second capture from starting
        // before onCapture or an upload callback re-enables it.
        CameraHelper.getInstance().tackPicture(this);
        mBtnTakePhoto.setClickable(false);
    }

    @Override
    public void onCapture(boolean success, String filePath) {
        // On a failed capture the preview, the surface and the button are all restored so the user
        // can try again at once.
        if (!success){
            CameraHelper.getInstance().startPreview();
            mSurfaceView.setVisibility(View.VISIBLE);
            mBtnTakePhoto.setClickable(true);
        }else{
            path = filePath;
            showLoading();
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            // Sizes are logged in whole megabytes by integer division, e.g. 5,000,000 bytes gives
            // 4882 KB and then 4 M.
            L.t(TAG).i("压缩前 ： === " + bm.getByteCount()/1024/1024 + "M");
            Bitmap bitmap =  PhotoFileUtils.compressSourceBitmap(filePath);
            L.t(TAG).i("压缩后 ： === " + bitmap.getByteCount()/1024/1024 + "M");
            uploadToService(Bitmap2StrByBase64(bitmap));
        }
    }

    //Bitmap转换成base64字符串
    public String Bitmap2StrByBase64(Bitmap bit){
        // Encodes the bitmap as PNG into memory and then Base64-encodes the bytes; Base64.DEFAULT
        // splits its output into lines, which replaceBlank strips so one continuous string is
        // sent.
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.PNG, 40, bos);
        byte[] bytes=bos.toByteArray();
        return replaceBlank ( Base64.encodeToString(bytes, Base64.DEFAULT) );
    }

    /**
     * Returns an empty string for null input; otherwise every whitespace character, tabs and line
     * breaks included, is removed, e.g. "ab\ncd" becomes "abcd".
     */
    public String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    private void uploadToService(String base64){
        Map<String, Object> param = new HashMap<>();
        param.put("base64Image", base64);

        EcarCallBack<BaseBean, AuthenticationBean> callback = new EcarCallBack<BaseBean,AuthenticationBean>() {
            @Override
            protected void onSucess(AuthenticationBean response) {
                // Returning for a finishing activity skips all UI work, including hiding the
                // loading indicator.
                if (isFinishing())  return;

                hideLoading();
                mBtnTakePhoto.setClickable(true);
                if (response==null){
                    showErrorDialog("身份证信息识别错误");
                } else {
                    // Once a non-null response arrives, the captured file is deleted whether or
                    // not recognition succeeded.
                    if (!VerifyUtil.isEmpty(path)){
                        File file = new File(path);
                        if (file.exists()){
                            file.delete();
                        }
                    }

                    if (response.isSuccess()){
                        // withObject serialises the bean under the same "authentication" key that
                        // the next screen's injector parses back into its field.
                        ARouter.getInstance().build("/activity/authentication_sure").withObject("authentication", response).navigation();
                        finish();
                    } else {
                        // The failure text is shown twice: as a toast and in a dialog whose button
                        // resumes the camera preview.
                        ToastUtil.showToast(mActivity, response.getMessage());
                        showErrorDialog(response.getMessage());
                    }
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorType, String msg) {
                if (isFinishing())  return;

                hideLoading();

                // A request failure also deletes the captured file, then re-enables the button and
                // restarts the preview without showing a dialog.
                if (!VerifyUtil.isEmpty(path)){
                    File file = new File(path);
                    if (file.exists()){
                        file.delete();
                    }
                }

                mBtnTakePhoto.setClickable(true);
                CameraHelper.getInstance().startPreview();
            }
        };
        HttpUtils.getInstance().getCall("/sys/ocr/info", GsonUtil.Map2Json(param), callback);
    }

    /**
     * Confirming dismisses the dialog and restarts the camera preview so the card can be
     * photographed again; the button is re-enabled by the caller.
     */
    private void showErrorDialog(String msg){
        NormalAlertDialog.Builder billForewarningDialog = new NormalAlertDialog.Builder(this);
        billForewarningDialog.setContentText(msg);
        billForewarningDialog.setSingleButtonText("确认");
        billForewarningDialog.setSingleButtonTextColor(R.color.main_color);
        DialogManager.getInstance().showOneBtnDialog(billForewarningDialog, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                CameraHelper.getInstance().startPreview();
            }
        });
    }
}
