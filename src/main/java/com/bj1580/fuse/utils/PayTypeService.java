/*
 * Keeps one shared pay-type picker dialog and the list of pay types fetched for an order or coupon
 * purchase. Showing it saves the type and order number, builds the dialog and adapter on first
 * use, fetches the list only while none is cached, and then shows the dialog. On success the fetch
 * callback fills the list, selects the first item and swaps the progress view for content. On
 * failure it shows the error view, and clicking that view refetches with the saved type and order
 * number. destory clears every field, so the next show rebuilds the dialog and fetches again.
 */
package com.bj1580.fuse.utils;

import android.content.Context;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.PayTypeBean;
import com.bj1580.fuse.model.PayTypeModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.adapter.PayAdapter;
import com.bj1580.fuse.view.widget.ListDialog;

import java.util.List;

import retrofit2.Call;

/**
 * 支付方式选择对话框，获取支付类型列表
 * 默认选中其中的第一个
 */
public class PayTypeService {
    /**
     * A single shared instance (the constructor is private) whose dialog and cached list outlive
     * individual screens until destory is called.
     */
    public static PayTypeService newInstance = new PayTypeService();
    //dialog中的适配器
    private PayAdapter mAdapter;
    /**
     * 支付类型的dialog
     */
    private ListDialog mListDialog;
    /**
     * 支付类型列表
     */
    private List<PayTypeBean> payTypeList;

    /**
     * 请求数据时需要保存的类型
     */
    private OrderAndCouponType type;

    /**
     * 请求数据时需要保存（优惠券下单时可鞥没用）
     */
    private String orderNum;
    private PayTypeService(){}

    /**
     * 获取支付类型列表与dialog
     */
    public void showPayTypeDialogAndGetPayTypeList(Context context, OrderAndCouponType type, String orderNum,ListDialog.OnCommitClickListener commitClickListener){
        this.type = type;
        this.orderNum = orderNum;
        // The dialog keeps the context and commit listener from the call that built it; later
        // calls with a different context reuse it until destory.
        if(mListDialog == null){
            setUpPayTypeDialog(context,commitClickListener);
        }
        // Once a list is cached, later calls with another type or order number still show the
        // cached list without refetching.
        if (payTypeList == null){
            getPayTypeList(type,orderNum);
        }
        mListDialog.show();
    }

    private void getPayTypeList(OrderAndCouponType type, String orderNum){
        //获取支付类型数据
        PayTypeModel payTypeModel = new PayTypeModel();
        payTypeModel.getPayType(type, orderNum);
        payTypeModel.setResponseCallBack(new GetDatasResponseCallBack<List<PayTypeBean>>() {
            @Override
            public void successed(List<PayTypeBean> payTypeBeen) {
                // A response that arrives after destory finds these fields null and is dropped,
                // leaving payTypeList null so the next show fetches again.
                if (mListDialog == null || mAdapter == null) {
                    return;
                }
                payTypeList = payTypeBeen;
                //填充dialog列表
                mListDialog.setData(payTypeBeen);
                //默认选中第一个
                mAdapter.setSelectedItem(0);
                //显示列表隐藏进度dialog
                mListDialog.setProgressVisiable(false);
                //隐藏错误视图
                mListDialog.setErrorViewVisiable(false);
                mListDialog.setConentCotainerVisiable(true);
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (mListDialog == null) {
                    return;
                }
                mListDialog.setProgressVisiable(false);
                mListDialog.setErrorViewVisiable(true);
            }
        });

    }

    private ListDialog setUpPayTypeDialog(Context context, ListDialog.OnCommitClickListener commitClickListener){
        mAdapter= new PayAdapter(R.layout.item_pay_dialog);
        mListDialog = new ListDialog(context);
        mListDialog.setDialogTitle("选择支付方式");
        mListDialog.setAdapter(mAdapter);
        mListDialog.setOnCommitClickListener(commitClickListener);
        // The retry reads the type and orderNum fields rather than the arguments, so it refetches
        // for the most recent show call.
        mListDialog.setOnErrorViewClickListener(v -> {
            mListDialog.setProgressVisiable(true);
            getPayTypeList(type,orderNum);
        });
        //默认选中第一个
        mAdapter.setSelectedItem(0);
        return mListDialog;
    }

    /**
     * 得到dialog中适配器的当前选中的item的bean对象
     * @return
     */
    public PayTypeBean getCurrentSelcletPayType(){
        // Returns null before the dialog has been built and after destory.
        if (mAdapter != null){
            return mAdapter.getCurrentSelectedItem();
        }
        return null;
    }

    /**
     * 销毁dialog和Adpater
     */
    public void destory(){
        mListDialog = null;
        mAdapter = null;
        payTypeList = null;
        type = null;
        orderNum = null;
    }

}
