/*
 * Reads the user's car-use points in two ways: a paged list of appointments through the inherited
 * callBack, and the point total through a separate CarPointResponseCallBack. The page number and
 * learned page size are per instance, and setCarPointCallBack must be called before getCarPoint's
 * response arrives.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.CarPointContent;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * @Description : 获取用车点
 */
public class CarPointModel extends BaseModel {
    /**
     * Zero until a response reports one, and left off the request while zero.
     */
    private int pageSize;
    private int pageNumber;
    private CarPointResponseCallBack carPointcCallBack;

    public void setCarPointCallBack(CarPointResponseCallBack carPointcCallBack) {
        this.carPointcCallBack = carPointcCallBack;
    }

    public void getCarPointList(boolean isRefresh) {
        Map<String, Object> requestMap = new HashMap<>();
        Pageable pageable = new Pageable();
        // Refresh requests page 0; load-more requests the next page after the last one asked for.
        pageNumber=isRefresh ? 0:pageNumber +1;
        pageable.setPageNumber(pageNumber);
        if (pageSize !=0) {
            pageable.setPageSize(pageSize);
        }
        requestMap.put("pageable", pageable);
        EcarCallBack<BaseBean, CarPointContent> callback = new EcarCallBack<BaseBean, CarPointContent>() {
            @Override
            protected void onSucess(CarPointContent bean) {
                // The null check covers only the page size update; a null bean is still forwarded
                // to callBack.
                if(bean!=null)
                pageSize=bean.getPageSize();
                callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                callBack.failed(call, t, code, msg);
            }
        };
        HttpUtils.getInstance().getCall("/act/appoint/list", GsonUtil.Map2Json(requestMap), callback);
    }

    /**
     * Sends an empty body and returns the points as a Double through carPointcCallBack rather than
     * callBack.
     */
    public void getCarPoint() {

        EcarCallBack<BaseBean, Double> callback = new EcarCallBack<BaseBean, Double>() {
            @Override
            protected void onSucess(Double carPoint) {
                carPointcCallBack.onCarPoint(carPoint);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                carPointcCallBack.onFaile(call, t, code, msg);
            }

        };


        HttpUtils.getInstance().getCall("/act/appoint/carPoint", "", callback);
    }

    /**
     * Callback just for the point total, kept apart from the generic list callback.
     */
    public interface CarPointResponseCallBack {
        void onCarPoint(Double carPoint);

        void onFaile(Call<BaseBean> call, Throwable t, int code, String msg);
    }
}
