/*
 * Decides whether the local question bank needs updating and walks the user through downloading
 * it. compareTkIsNeedUpdate asks QuestionBankUtil; when an update is due, it either has the
 * presenter fetch update info (if no URL is known yet) or goes straight to the prompt. The prompt
 * checks storage and network and shows a download dialog whose text depends on Wi-Fi or mobile.
 * Confirming sets the app-wide loading flag and has the presenter download from
 * FuseApplication.questionBankUrl.
 */
package com.bj1580.fuse.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.bj1580.fuse.R;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.presenter.LearnCarChildPresenter;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.SDCardUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;

public class QuestionBankUpdateUtil {

    private Context context;
    private QuestionBankUtil fileUtil;
    private LearnCarChildPresenter presenter;

    public QuestionBankUpdateUtil(Context context, LearnCarChildPresenter presenter){
        this.context = context;
        this.presenter = presenter;
        fileUtil = new QuestionBankUtil(context);
    }

    /**
     * 判断题库是否需要更新
     * @return
     */
    public boolean compareTkIsNeedUpdate(){
        boolean isNeedUpdate = fileUtil.compareTkIsNeedUpdate();
        if(isNeedUpdate){
            // A null URL means the update info has not been fetched, so the presenter is asked for
            // it instead of prompting now.
            if(FuseApplication.questionBankUrl == null){
                presenter.getQuestionBankUpdateInfo(context);
            }
            else {
                updateQuestionBank();
            }
        }
        return isNeedUpdate;
    }

    /**
     * 执行更新
     */
    public void updateQuestionBank() {
        // The flag lives on FuseApplication, so this guard applies across every instance of this
        // class.
        if(FuseApplication.questionBankIsLoading){
            ToastUtil.showToast(context, "题库更新中，通知栏可查看进度");
            return;
        }
        showUpdateQuestionBankTip();
    }

    /**
     * 显示更新提示
     */
    public void showUpdateQuestionBankTip(){
        if(SDCardUtil.isSDCardCanWrite()){
            int netType = NetworkUtil.getNetworkType(context);
            // The network type is read before the availability check; with no network the user
            // only sees a toast.
            if (!NetworkUtil.isNetworkAvaliable(context)) {
                ToastUtil.showToast(context, "网络不可用");
                return;
            }
            // Only Wi-Fi and mobile connections reach the dialog; any other network type does
            // nothing.
            if(netType == ConnectivityManager.TYPE_WIFI){
                updateResourcesDialog(netType);
            }else if(netType == ConnectivityManager.TYPE_MOBILE){
                updateResourcesDialog(netType);
            }
        }else{
            ToastUtil.showLongToast(context, context.getString(R.string.memory_too_low));
        }
    }

    /**
     * 题库更新提示
     */
    private void updateResourcesDialog(int netType){
        String text ="";

        if(netType == ConnectivityManager.TYPE_WIFI){
            text = "题库有新的更新,题库大小"+ FuseApplication.questionBankSize+"M,是否更新？";
        }else if(netType == ConnectivityManager.TYPE_MOBILE) {
            text = "题库有新的更新,题库大小"+FuseApplication.questionBankSize+"M,建议在wifi环境下更新,是否更新？";
        }

        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(context);
        builder.setRightButtonText("下载");
        builder.setLeftButtonText("取消");
        builder.setContentText(text);
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                // The flag is set before the download starts, so another update request meanwhile
                // gets the in-progress toast.
                FuseApplication.questionBankIsLoading = true;
                presenter.downLoadQuestionBank(context, FuseApplication.questionBankUrl);
            }
        });

    }
}
