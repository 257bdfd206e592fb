/*
 * Fetches the user's order lists from the server one page at a time: registration, video, card
 * (course) and insurance orders. It also fetches the count of orders still waiting for a comment.
 * All list kinds share one page counter, pageNumber. A pull resets it to 0, and a load-more raises
 * it before the request is built. The video, card and insurance failure handlers lower it again
 * after a failed load-more. Card orders also pile up in cardOrderContentBeans across pages, so a
 * tip flag can be set on the first order that has buttons. Calls for different list kinds move the
 * same counter.
 */
package com.bj1580.fuse.model;

import android.support.annotation.NonNull;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.CardOrderContentBean;
import com.bj1580.fuse.bean.CardOrderListBean;
import com.bj1580.fuse.bean.InsuranceOrderListBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.RegisterOrderListBean;
import com.bj1580.fuse.bean.VideoOrderBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MyOrderModel extends BaseModel{
    private String TAG = MyOrderModel.class.getSimpleName();
    /**
     * Page size goes only into the Pageable built by getParameterMap; the card-order request never
     * sends it.
     */
    private int pageSize = 10;
    /**
     * Shared by every list request in this model, so loading one kind of list changes the page the
     * next kind starts from.
     */
    private int pageNumber = 0;
    /**
     * Holds every card order received since the last pull; only getCarOrderData adds to it or
     * clears it.
     */
    List<CardOrderContentBean> cardOrderContentBeans = new ArrayList<>();


    //请求报名订单数据
    public void getRegisterOrderData(int mIndex, final GetDatasResponseCallBack<List<RegisterOrderListBean>> responseCallBack) {
        String url = "/oa/enrollment/orderList";
        // isPull is fixed to true and no pageable is sent. Each call therefore resets pageNumber
        // to 0 and sends only the status filter.
        final Map<String, Object> param = getParameterMap(mIndex, true, false);

        EcarCallBack<BaseBean, List<RegisterOrderListBean>> callBack = new EcarCallBack<BaseBean, List<RegisterOrderListBean>>() {
            @Override
            protected void onSucess(List<RegisterOrderListBean> bean) {
                responseCallBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                responseCallBack.failed(call, t, code, msg);
            }
        };
        // The parameter map is passed through GsonUtil.Map2Json and sent with the callback that
        // forwards the result.
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

    //视频订单数据
    public void getVideoOrderData(int mIndex, final boolean isPull, final GetDatasResponseCallBack<VideoOrderBean> responseCallBack) {
        String url = "/oa/video/orderList";
        // Here the page depends on isPull, and a Pageable of pageSize and pageNumber goes into the
        // body.
        final Map<String, Object> param = getParameterMap(mIndex, isPull, true);
        EcarCallBack<BaseBean, VideoOrderBean> callBack = new EcarCallBack<BaseBean, VideoOrderBean>() {
            @Override
            protected void onSucess(VideoOrderBean bean) {
                responseCallBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                responseCallBack.failed(call, t, code, msg);
                // Undoes the increment from getParameterMap. For example, a load-more from page 2
                // asks for page 3; on failure the counter drops back to 2, so the next load-more
                // asks for 3 again.
                if (!isPull) {
                    pageNumber--;
                }
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }


    //卡类订单数据
    public void getCarOrderData(final boolean isPull, int mIndex, final GetDatasResponseCallBack<CardOrderListBean> responseCallBack) {
        String url = "/oa/course/list";
        // Pages by hand instead of using getParameterMap, because a pull must also empty the
        // accumulated list.
        if (isPull) {
            cardOrderContentBeans.clear();
            pageNumber = 0;
        } else {
            pageNumber++;
        }
        Map<String, Object> param = new HashMap<>();
        // Sends only the page number, under the key pageNum, with no page size.
        param.put("pageNum", pageNumber);
        // Same index-to-status mapping as getParameterMap: 0 DOING, 1 DONE, 2 LAPSE. Any other
        // index sends no status.
        switch (mIndex) {
            case 0:
                param.put("status", "DOING");
                break;
            case 1:
                param.put("status", "DONE");
                break;
            case 2:
                param.put("status", "LAPSE");
                break;
        }

        EcarCallBack<BaseBean, CardOrderListBean> callBack = new EcarCallBack<BaseBean, CardOrderListBean>() {
            @Override
            protected void onSucess(CardOrderListBean bean) {

                // The new page is appended, so the scan below runs over every page loaded since
                // the last pull, starting from the oldest.
                cardOrderContentBeans.addAll(bean.getContent());
                // 找到第一个带按钮的订单，若其首个按钮为去评价则显示提示
                for (int i = 0; i < cardOrderContentBeans.size(); i++) {
                    CardOrderContentBean cardOrderContentBean = cardOrderContentBeans.get(i);
                    List<CardOrderContentBean.ButtonType> buttons = cardOrderContentBean.getButtons();
                    int len = buttons.size();
                    if (len <= 0) {
                        // Orders with no buttons are passed over, so the tip check lands on the
                        // first order that has at least one button.
                        continue;
                    }
                    if (buttons.get(0) == CardOrderContentBean.ButtonType.GO_COMMENT) {
                        cardOrderContentBean.setShowTip(true);
                    }
                    // Stops at the first order with buttons whether or not its first button is
                    // GO_COMMENT. At most one order gets the tip.
                    break;
                }
                // The caller receives only this page's bean. Any tip flag was set on the shared
                // order objects in the accumulated list.
                responseCallBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                responseCallBack.failed(call, t, code, msg);
                if (!isPull) {
                    // Rolls back the increment made above, so a failed load-more can be retried
                    // with the same page number.
                    pageNumber--;
                }
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

    //保险订单
    public void getInsuranceOrderData(int mIndex, final boolean isPull, final GetDatasResponseCallBack<InsuranceOrderListBean> responseCallBack) {
        String url = "/oa/policy/list";
        Map<String, Object> param = getParameterMap(mIndex, isPull, true);

        EcarCallBack callBack = new EcarCallBack<BaseBean, InsuranceOrderListBean>() {
            @Override
            protected void onSucess(InsuranceOrderListBean bean) {
                responseCallBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                responseCallBack.failed(call, t, code, msg);
                if (!isPull) {
                    pageNumber--;
                }
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

    @NonNull
    private Map<String, Object> getParameterMap(int mIndex, boolean isPull, boolean isNeedpageable) {
        if (isPull) {
            pageNumber = 0;
        } else {
            pageNumber++;
        }
        // Built every time, even when isNeedpageable is false and it is not sent.
        Pageable pageable = new Pageable(pageSize, pageNumber);

        Map<String, Object> param = new HashMap<>();
        if(isNeedpageable){
            param.put("pageable", pageable);
        }
        // An index outside 0 to 2 adds no status key.
        switch (mIndex) {
            case 0:
                param.put("status", "DOING");
                break;
            case 1:
                param.put("status", "DONE");
                break;
            case 2:
                param.put("status", "LAPSE");
                break;
        }

        return param;
    }

    /**
     * Sends an empty body and leaves pageNumber untouched.
     */
    public void getUnEvaluateOrderCount(final ResponseCallback<Integer> responseCallback) {
        String url = "/oa/course/getUnCommentOrderCount";
        Map<String, Object> param = new HashMap<>();
        EcarCallBack<BaseBean, Integer> callBack = new EcarCallBack<BaseBean, Integer>() {
            @Override
            protected void onSucess(Integer bean) {
                // Success reports the value with code 0 and no message. Failure reports null with
                // the server's code and message.
                responseCallback.response(bean, 0, null);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                responseCallback.response(null, code, msg);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }
}
