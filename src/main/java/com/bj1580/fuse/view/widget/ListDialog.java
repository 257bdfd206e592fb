/*
 * Builds a platform Dialog that sits at the bottom of the screen, full width and half the screen
 * height, showing a titled RecyclerView list with a loading indicator, an error view and
 * confirm/close controls. The constructor inflates and wires the views, but the list has no
 * adapter until setAdapter is called, and setData and showEmptyView both use that adapter, so it
 * must come first. The caller toggles the progress, content and error views separately. Confirm
 * dismisses and notifies the OnCommitClickListener only when one is set; close just dismisses.
 */
package com.bj1580.fuse.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.ScreenSizeUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.indicators.BallSpinFadeLoaderIndicator;

import java.util.List;

/**
 * 通用Diaog
 */
public class ListDialog implements View.OnClickListener{
    private RelativeLayout couponContainer; //对话框内容
    private RelativeLayout errorView;
    private AVLoadingIndicatorView progress;
    private ImageView imageClose; //关闭按钮
    private Button btnCouponSure; //确定按钮
    private Context mContext;
    private Dialog mDialog;
    private RecyclerView mRecycler;
    private BaseQuickAdapter mAdapter;
    private TextView tvTitle; //对话框标题

    public ListDialog(Context context) {
        mContext = context;
        initDialog(context);
        setListener();
    }

    private void setListener() {
        imageClose.setOnClickListener(this);
        btnCouponSure.setOnClickListener(this);
        // onClick has no case for the error view, so clicks on it do nothing until
        // setOnErrorViewClickListener replaces this listener.
        errorView.setOnClickListener(this);
    }

    private void initDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context, R.style.share_dialog);
        // Tapping outside the window or pressing back cancels the dialog.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        View dialogView = View.inflate(context, R.layout.layout_coupon_dialog, null);
        couponContainer = (RelativeLayout) dialogView.findViewById(R.id.rl_coupon_container);
        errorView = (RelativeLayout) dialogView.findViewById(R.id.list_dialog_error);
        btnCouponSure = (Button) dialogView.findViewById(R.id.btn_coupon_sure);
        imageClose = (ImageView) dialogView.findViewById(R.id.img_list_dialog_close);
        mRecycler = (RecyclerView) dialogView.findViewById(R.id.recycler_coupon_dialog);
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_list_dialog_title);
        progress = (AVLoadingIndicatorView) dialogView.findViewById(R.id.progress_image);
        progress.setIndicator(new BallSpinFadeLoaderIndicator());
        progress.setIndicatorColor(ContextCompat.getColor(mContext,R.color.main_color));
        mDialog.setContentView(dialogView);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height, truncated by the cast: a 1920 px screen gives a 960 px window.
        wlp.height  = (int) (ScreenSizeUtils.getInstance(mContext).getScreenHeight() * 0.5);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }


    /**
     * 设置进度条显示状态
     * @param isShow
     */
    public void setProgressVisiable(boolean isShow){
        if(isShow){
            progress.setVisibility(View.VISIBLE);
            // The indicator animation is started and stopped together with the visibility, so it
            // does not keep running while hidden.
            progress.getIndicator().start();
        }else{
            progress.setVisibility(View.GONE);
            progress.getIndicator().stop();
        }
    }

    /**
     * 设置对话框内容是否显示
     * @param isShow
     */
    public void setConentCotainerVisiable(boolean isShow){
        if(isShow){
            couponContainer.setVisibility(View.VISIBLE);//显示对话框
        }else{
            couponContainer.setVisibility(View.GONE);//隐藏对话框
        }
    }
    /**
     * 初始化优惠券列表
     */
    private void initRecycler(BaseQuickAdapter mAdapter) {
        // Each call installs a new vertical LinearLayoutManager, so calling setAdapter again also
        // resets the layout.
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false ));
        mRecycler.setAdapter(mAdapter);
    }

    public <T extends BaseQuickAdapter> void setAdapter(T adapter){
        mAdapter = adapter;
        initRecycler(mAdapter);
    }
    public void setDialogTitle(String title){
        tvTitle.setText(title);
    }
    public interface OnCommitClickListener {
        void onDialogCommitClick(ListDialog listDialog);
    }

    /**
     * Stays null until setOnCommitClickListener; while null, the confirm button neither dismisses
     * nor notifies.
     */
    private OnCommitClickListener listener;

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces this dialog as the error view's click listener.
     */
    public void setOnErrorViewClickListener(View.OnClickListener listener){
         errorView.setOnClickListener(listener);
    }

    /**
     * 显示对话框
     */
    public void show(){
        mDialog.show();
    }

    /**
     * 消失对话框
     */
    public void dismiss(){
        // The guard skips dismissing a dialog that is not showing.
        if(mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    /**
     * 设置列表数据，数据为空时显示Emptyview
     */
    public  <T> void setData(List<T>  datalist){
        // For a null or empty list, only the empty view is set and the adapter's data is left as
        // it was, so earlier items stay in the adapter.
        if(datalist == null || datalist.size() == 0){
            showEmptyView();
        }else {
            mAdapter.setNewData(datalist);
        }
    }

    /**
     * 显示Emptyview
     */
    public void showEmptyView() {
        // A new match-parent, centred TextView reading "no coupons available" is created on each
        // call.
        TextView emptyView = new TextView(mContext);
        emptyView.setText("无可用优惠券");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 设置错误界面是否显示
     * @param isShow true显示，false隐藏
     */
    public void setErrorViewVisiable(boolean isShow){
        if(isShow){
            errorView.setVisibility(View.VISIBLE);
        }else {
            errorView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        // Error-view clicks and any other ids match no case and are ignored.
        switch (v.getId()) {
            case R.id.btn_coupon_sure:
                if (listener != null) {
                    // The dialog is dismissed before the callback, which receives this instance so
                    // it can read state or show it again.
                    mDialog.dismiss();
                    listener.onDialogCommitClick(ListDialog.this);
                }
                break;
            case R.id.img_list_dialog_close:
                mDialog.dismiss();
                break;
        }
    }
    public View getErrorView(){
        return errorView;
    }
}
