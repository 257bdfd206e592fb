/*
 * Shows one well card's details and lets the user share the app or apply for the card. initView
 * injects the card bean passed by the list page, and initData sends that bean's id to the
 * presenter. The presenter answers through onBindView with a WellCardInfoBean, or through
 * onFailed, which shows the error view. onBindView keeps that bean, renders its HTML content and
 * reveals the price bar; the apply button then forwards the kept bean to the order route, and the
 * toolbar's right button opens a share dialog.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.WellCardBean;
import com.bj1580.fuse.bean.WellCardInfoBean;
import com.bj1580.fuse.global.OnShareClickListenerImpl;
import com.bj1580.fuse.presenter.WellCardInfoPresenter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ShareDialog;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import retrofit2.Call;

@Route(path = "/activity/wellCardInfo",extras = 1)
public class WellCardInfoActivity extends BaseActivity<WellCardInfoPresenter, ICurrencyView> implements ICurrencyView<WellCardInfoBean> {
    @BindView(R.id.tool_bar_well_card_info)
    GuaguaToolBar mToolBar;
    @BindView(R.id.webView_well_card_info)
    WebView webViewWellCardInfo;
    @BindView(R.id.state_layout_well_card_info)
    StateLayout stateLayout;
    @BindView(R.id.tv_well_card_info_value)
    TextView tvWellCardInfoValue;
    @BindView(R.id.tv_well_card_info_expiry_date)
    TextView tvWellCardInfoExpiryDate;
    @BindView(R.id.ll_well_card_info_bottom)
    LinearLayout bottomContainer;

    @Autowired
    WellCardBean wellCardBean;
    /**
     * Stays null until onBindView runs, and the apply button passes whatever it holds at the
     * moment of the click.
     */
    private WellCardInfoBean wellInfoBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);

        initWebView();
    }

    private void initWebView() {
    }

    @Override
    public void showErrorView() {
        hideLoading();
        stateLayout.showErrorView();
    }

    @Override
    protected void initData() {
        showLoading();
        // Requires wellCardBean to be non-null, so the injection in initView must have produced a
        // bean from the intent.
        presenter.getWellCardInfo(wellCardBean.getId());
    }

    @Override
    public void setListener() {
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // A retry clears the error view and repeats the same request with the same card
                // id.
                stateLayout.showSuccessView();
                initData();
            }
        });

        mToolBar.getRightImageButton1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded before the dialog appears, whether or not anything is then
                // shared.
                mobclickAgentEvent("ST33711");
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.synedex.student");
        web.setTitle(getResources().getString(R.string.app_name));
        web.setThumb(image);
        web.setDescription("驾考不过包赔！更多学车优惠尽在呱呱学车！");
        // The share content is a link card with the app name as title and the launcher icon as
        // thumbnail. This ShareAction is handed to the dialog's listener together with the dialog.
        ShareAction mShareAction = new ShareAction(this).withMedia(web);

        ShareDialog dialog = new ShareDialog(this);
        dialog.setOnShareClickListener(new OnShareClickListenerImpl(this, dialog, mShareAction) {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Shows the success toast for whichever platform reports a result.
                ToastUtil.showToast(WellCardInfoActivity.this, "分享成功！");
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_well_card_info;
    }

    @OnClick(R.id.btn_well_card_info_apply)
    public void onViewClicked() {
        ARouter.getInstance().build("/activity/wellCardOrder")
                .withObject("wellCardInfoBean", wellInfoBean)
                .navigation();
    }

    @Override
    public void onBindView(WellCardInfoBean wellInfoBean) {
        hideLoading();
        this.wellInfoBean = wellInfoBean;
        // With a null base URL the content loads as about:blank, and the body is passed as UTF-8
        // HTML.
        webViewWellCardInfo.loadDataWithBaseURL(null, wellInfoBean.getContent(), "text/html", "utf-8", null);
        // The bottom container becomes visible only once the details have arrived.
        bottomContainer.setVisibility(View.VISIBLE);
        // For a priceStr of "99" this label reads ¥99. The next line turns a validTime of 365 into
        // /有效期365天.
        tvWellCardInfoValue.setText("¥" + wellInfoBean.getPriceStr());
        tvWellCardInfoExpiryDate.setText("/有效期" + wellInfoBean.getValidTime() + "天");
    }

    @Override
    public void onFailed(Call call, Throwable t, int errFlag, String errMsg) {
        showErrorView();
    }
}
