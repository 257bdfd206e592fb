/*
 * Drives a school list screen. It resolves a district name to a code, then loads the first page of
 * schools and the enrollment adverts. It also forwards reads and writes of stored district and
 * location values to RegisterModel. School list results come back through the model's own
 * GetRegisterSchoolListCallBack, the district lookup uses setResponseCallBack, and adverts pass
 * their callback straight to getAvdert. Every view update happens only while a view is attached.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.AdvertBean;
import com.bj1580.fuse.bean.AdvertEnum;
import com.bj1580.fuse.bean.ExpandableMultipleItem;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.AdvertModel;
import com.bj1580.fuse.model.RegisterModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IRegisterView;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    private RegisterModel mRegisterModel;
    private AdvertModel mAdvertModel;


    public RegisterPresenter() {
        // Created eagerly because the stored-value methods at the end use it without a null check.
        mRegisterModel = new RegisterModel();
    }

    public void getSchoolList(boolean isRefresh, Integer page, Integer pageSize) {
        // The nested if runs the network check only when a view is attached; with none attached,
        // the request goes out without the check.
        if (isViewAttached())if (!mRegisterModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            return;
        }
        mRegisterModel.setGetRegisterSchoolCallBack(new RegisterModel.GetRegisterSchoolListCallBack() {
            @Override
            public void sucessed(List<ExpandableMultipleItem> data, boolean isRefresh) {
                if (isViewAttached()){
                    mvpView.onBindView(data, isRefresh);
                }
            }
            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()){
                    mvpView.onFaile(call,t, serverCode,errorMsg);
                }
            }
        });
        mRegisterModel.getSchoolList(isRefresh, page,pageSize);
    }

    public void getDistrictCode(String districtName) {
        if (isViewAttached()){
            if (!mvpView.isNetWorkAvailable()){
                // When offline, the view gets onFaile with a null call, a null throwable,
                // serverCode -1 and a null errorMsg, so its handler must accept nulls.
                mvpView.onFaile(null, null, -1, null);
                return;
            }
        }
        mRegisterModel.setResponseCallBack(new GetDatasResponseCallBack<Integer>() {
            @Override
            public void successed(Integer result) {
                // The returned code itself is not used here. On success, page 1 is loaded as a
                // refresh with a null pageSize, and then the adverts are loaded. getSchoolList
                // checks for an attached view on its own.
                getSchoolList(true, (Integer) 1,null);
                getAdvert();
            }

            // A failed district lookup is reported to the view; no list or advert load follows it.
            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()){
                    mvpView.onFaile(call, t, serverCode, errorMsg);
                }
            }
        });
        mRegisterModel.getDistrictCode(districtName);
    }

    public void getAdvert(){
        if (mAdvertModel == null){
            mAdvertModel = new AdvertModel();
        }
        // Here the callback is passed with the request instead of being set on the model first.
        mAdvertModel.getAvdert(new GetDatasResponseCallBack<Map<AdvertEnum, List<AdvertBean>>>() {
            @Override
            public void successed(Map<AdvertEnum, List<AdvertBean>> result) {
                if (isViewAttached()){
                    // Only the APP_ENROLLMENT entry of the map is shown; if the map lacks that
                    // key, Map.get returns null and the view receives null.
                    mvpView.onAvdvert(result.get(AdvertEnum.APP_ENROLLMENT));
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {

            }
        });
    }


    /**
     * This method and the ones below only delegate to mRegisterModel and start no network request.
     */
    public void saveLocationName(String locationName){
        mRegisterModel.saveLocationName(locationName);
    }

    public String getDistrictNameFromSp(){
        return mRegisterModel.getDistrictNameFromSp();
    }
    public int getDistrictCodeFromSp(){
        return mRegisterModel.getDistrictCodeFromSp();
    }

    public String getLocationNameFromSp(){
        return mRegisterModel.getLocationNameFromSp();
    }

    public void saveDistriceNameToSp(String name){
        mRegisterModel.saveDistrictNameToSp(name);
    }
    public void saveDistriceCodeToSp(int code){mRegisterModel.saveDistrictCodeToSp(code);}

}
