/*
 * Sends account-settings requests: logout, avatar upload, profile update and school validation.
 * Each method builds an EcarCallBack that passes the result or the failure on to the callBack
 * field inherited from BaseModel. That field must be set before any call, and all four requests
 * report to that same listener.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ValidateBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MySettingModel extends BaseModel{
    /**
     * 退出登录
     */
    public void logout(){
        String url = "/logout";
        // The empty map is still serialized and sent as the request body.
        HashMap<String, Object> param = new HashMap<>();
        // This local variable has the same name as the inherited field, so the handlers below
        // reach the field through MySettingModel.this.
        EcarCallBack<BaseBean, Object> callBack = new EcarCallBack<BaseBean,Object>(){

            @Override
            protected void onSucess(Object bean) {
                MySettingModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                MySettingModel.this.callBack.failed(call,t,code,msg);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

    /**
     * 上传头像
     */
    public void upLoadHead(String path){
        // The path is used as given; no check is made here that the file exists.
        File file = new File(path);
        // The image is sent under the form name logo_img. The string the server returns is passed
        // on as the uploaded image's URL.
        HttpUtils.getInstance().uploadImage("logo_img",file,new EcarCallBack<BaseBean, String>() {
            @Override
            protected void onSucess(String url) {
                // No local variable shadows callBack here, so the plain name refers to the
                // inherited field.
                callBack.successed(url);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                callBack.failed(call,t,code,msg);
            }
        });
    }

    /**
     * 完善信息
     */
    public void updateUserInfo(String logoImg,String nickName,String sex,Long optionalSchoolId){
        String url = "/crm/account/updateUserInfo";
        Map<String, Object> param = new HashMap<>();
        // Each argument is put as given with no checks; optionalSchoolId is a boxed Long and may
        // be null.
        param.put("logo",logoImg);
        param.put("nickName",nickName);
        param.put("sex",sex);
        param.put("optionalSchoolId",optionalSchoolId);
        EcarCallBack<BaseBean, Object> callBack = new EcarCallBack<BaseBean,Object>(){

            @Override
            protected void onSucess(Object bean) {
                MySettingModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                MySettingModel.this.callBack.failed(call,t,code,msg);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

    /**
     * 验证学校
     */
    public void validateSchool(){
        String url = "/crm/account/validateSchool";
        HashMap<String, Object> param = new HashMap<>();
        EcarCallBack<BaseBean, ValidateBean> callBack = new EcarCallBack<BaseBean, ValidateBean>() {
            @Override
            protected void onSucess(ValidateBean bean) {
                // The ValidateBean from the server is passed on unchanged.
                MySettingModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                MySettingModel.this.callBack.failed(call,t,code,msg);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }
}
