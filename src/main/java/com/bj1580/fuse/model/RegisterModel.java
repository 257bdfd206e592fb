/*
 * Finds driving schools for registration. getDistrictCode turns a district name into a code and
 * stores both in shared preferences. getSchoolList later reads that code, adds the current map
 * position and paging, and requests schools. initSchoolData flattens each page into expandable
 * items for registerCallBack, which must be set through setGetRegisterSchoolCallBack or the
 * results are dropped. District codes go to the inherited callBack instead.
 */
package com.bj1580.fuse.model;

import android.text.TextUtils;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ExpandableMultipleItem;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.register.RegisterCondition;
import com.bj1580.fuse.bean.register.RegisterSchoolContent;
import com.bj1580.fuse.bean.register.SchoolClassType;
import com.bj1580.fuse.bean.register.SchoolDetailBean;
import com.bj1580.fuse.bean.register.SchoolMore;
import com.bj1580.fuse.global.BaiduMapManager;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RegisterModel extends BaseModel {

    private GetRegisterSchoolListCallBack registerCallBack;
    /**
     * Index of the last page requested. It is reset on refresh, advanced on load-more, and stepped
     * back when a load-more fails.
     */
    private int pageNumber;
    /**
     * Stays 0 until the first successful response, then holds the page size the server reported so
     * later requests send it back.
     */
    private int pageSize;

    public void setGetRegisterSchoolCallBack(GetRegisterSchoolListCallBack registerCallBack) {
        this.registerCallBack = registerCallBack;
    }

    /**
     * 根据地区名称获得地区码
     */
    public void getDistrictCode(final String districtName) {
        // The name is stored before the request, so it stays saved even when the lookup fails.
        saveDistrictNameToSp(districtName);
        Map<String, Object> params = new HashMap<>(1);
        params.put("districtName", districtName);

        EcarCallBack<BaseBean, Integer> districtCodeCallback = new EcarCallBack<BaseBean, Integer>() {
            @Override
            protected void onSucess(Integer integer) {
                // A null code on success is neither saved nor reported, so callBack hears nothing
                // in that case.
                if (integer != null) {
                    saveDistrictCodeToSp(integer);
                    callBack.successed(integer);
                }
            }

            // Failures are forwarded, so callBack hears of an error.
            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                callBack.failed(call, t, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/sys/district/getDistrictCode", GsonUtil.Map2Json(params), districtCodeCallback);
    }

    /**
     * 获得驾校列表
     */
    public void getSchoolList(final boolean isRefresh, Integer sortType, Integer descFlag) {
        Map<String, Object> params = new HashMap<>(2);
        //构造条件
        RegisterCondition condition = new RegisterCondition();
        // Without a stored code, getDistrictCodeFromSp supplies 110000. lat and lng are sent as
        // null when BaiduMapManager returns null.
        condition.districtCode = getDistrictCodeFromSp();
        condition.sortType = sortType;
        condition.descFlag = descFlag;
        condition.lat = BaiduMapManager.getmCurrentLat() == null ? null : String.valueOf(BaiduMapManager.getmCurrentLat());
        condition.lng = BaiduMapManager.getmCurrentLon() == null ? null : String.valueOf(BaiduMapManager.getmCurrentLon());

        params.put("condition", condition);
        //分页信息
        Pageable pageable = new Pageable();
        // Example: after pages 0 and 1, a load-more sends 2. If it fails, onEcarFailure moves
        // pageNumber back to 1, so the next load-more asks for 2 again.
        pageNumber = isRefresh ? 0 : pageNumber + 1;
        pageable.setPageNumber(pageNumber);
        // While pageSize is still 0, the Pageable keeps its own default size.
        if (pageSize != 0) {
            pageable.setPageSize(pageSize);
        }
        params.put("pageable", pageable);
        EcarCallBack<BaseBean, RegisterSchoolContent> registerCallback = new EcarCallBack<BaseBean, RegisterSchoolContent>() {

            @Override
            protected void onSucess(RegisterSchoolContent registerSchoolContent) {
                //缓存pageSize ，再次加载用到
                pageSize = registerSchoolContent.getPageSize();
                initSchoolData(registerSchoolContent);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                // A failed refresh leaves pageNumber at 0; only load-more failures are rolled
                // back.
                if ((!isRefresh) && (pageNumber > 0)) {
                    pageNumber--;
                }
                if (registerCallBack != null) {
                    registerCallBack.failed(call, t, errorCode, msg);
                }
            }
        };
        HttpUtils.getInstance().getCall("/res/school/getSchoolList", GsonUtil.Map2Json(params), registerCallback);
    }

    /**
     * 处理data 数据
     */
    private void initSchoolData(RegisterSchoolContent registerSchoolContent) {
        // Each school becomes a level-0 item with up to two level-1 class-type children and one
        // level-2 "more" child. For example, 3 class types give 2 children plus a shown "more",
        // and 1 class type gives 1 child plus a hidden "more".
        List<ExpandableMultipleItem> instantData = new ArrayList<ExpandableMultipleItem>();
        List<SchoolDetailBean> schoolDetailBeanList = registerSchoolContent.getContent();

        // 遍历学校
        for (SchoolDetailBean schoolDetailBean : schoolDetailBeanList) {
            //加载第一级 学校内容
            ExpandableMultipleItem schoolMultipleItem = new ExpandableMultipleItem<SchoolDetailBean>(0);
            schoolMultipleItem.setT(schoolDetailBean);

            List<SchoolClassType> schoolClassTypeList = schoolDetailBean.getClassTypes();
            // 遍历学校内部驾照类型  最多2个
            for (int i = 0; i < schoolClassTypeList.size() && i < 2; i++) {
                ExpandableMultipleItem itemClass = new ExpandableMultipleItem<SchoolClassType>(1);
                SchoolClassType schoolClassType = schoolClassTypeList.get(i);
                schoolClassType.setShowZero(schoolDetailBean.getAgingFlag());
                // 驾照类型 属于学校
                schoolClassType.setSchoolId(schoolDetailBean.getId());
                itemClass.setT(schoolClassType);
                schoolMultipleItem.addSubItem(itemClass);
            }
            // 获取"更多"布局
            ExpandableMultipleItem itemMore = new ExpandableMultipleItem<SchoolMore>(2);
            SchoolMore schoolMore = new SchoolMore();
            schoolMore.setShow(schoolClassTypeList.size() > 2);
            schoolMore.setSchoolId(schoolDetailBean.getId());
            itemMore.setT(schoolMore);
            schoolMultipleItem.addSubItem(itemMore);

            // The school bean's own list is cleared once its first two entries have been copied
            // into sub items. Any entries beyond two are kept nowhere.
            schoolDetailBean.setClassTypes(null);

            instantData.add(schoolMultipleItem);
        }

        if (registerCallBack != null) {
            // isLast is passed through unchanged from the response.
            registerCallBack.sucessed(instantData, registerSchoolContent.isLast());
        }
    }


    public void saveLocationName(String locationName) {
        // Null or empty names are ignored, so a previously stored city is kept.
        if (!TextUtils.isEmpty(locationName)) {
            PreferenceManager.putString(FuseApplication.mContext, "locationCity", locationName);
        }
    }

    public void saveDistrictNameToSp(String districtName) {
        PreferenceManager.putString(FuseApplication.mContext, "districtName", districtName);
    }

    public void saveDistrictCodeToSp(int districtCode) {
        PreferenceManager.putInt(FuseApplication.mContext, "districtCode", districtCode);
    }

    public String getDistrictNameFromSp() {
        return PreferenceManager.getString(FuseApplication.mContext, "districtName", "");
    }

    public int getDistrictCodeFromSp() {
        return PreferenceManager.getInt(FuseApplication.mContext, "districtCode", 110000);
    }

    public String getLocationNameFromSp() {
        // Falls back to a fixed city name when none has been stored.
        return PreferenceManager.getString(FuseApplication.mContext, "locationCity", "北京");
    }

    /**
     * Receives school list pages from getSchoolList, as flattened items with the response's isLast
     * flag, or the failure details.
     */
    public interface GetRegisterSchoolListCallBack {
        void sucessed(List<ExpandableMultipleItem> data, boolean isLast);

        void failed(Call call, Throwable e, int code, String msg);
    }

}
