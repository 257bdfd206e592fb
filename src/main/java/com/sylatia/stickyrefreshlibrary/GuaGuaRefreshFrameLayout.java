/*
 * A pull-to-refresh container that creates one GuaGuaRefreshDefaultHeader on construction. It
 * installs that header both as the header view and as a UI handler, so the header hears status
 * changes.
 */
package com.sylatia.stickyrefreshlibrary;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 使用刮刮乐刷新头部的下拉刷新容器
 */
public class GuaGuaRefreshFrameLayout extends PtrFrameLayout {

    private GuaGuaRefreshDefaultHeader mPtrClassicHeader;

    public GuaGuaRefreshFrameLayout(Context context) {
        this(context, null);
    }

    public GuaGuaRefreshFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaGuaRefreshFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPtrClassicHeader = new GuaGuaRefreshDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        // Forwards to the header. Every constructor goes through the three-argument one, so the
        // header is always set here.
        mPtrClassicHeader.setLastUpdateTimeRelateObject(object);
    }
}
