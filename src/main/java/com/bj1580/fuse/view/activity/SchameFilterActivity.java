/*
 * Turns one link string into a navigation and then closes, showing no layout of its own. The link
 * comes from the injected "url" extra, or else from the intent's data. Custom-scheme links either
 * carry a JSON school payload or are mapped onto an "/activity/" route path. Web links open the
 * in-app web view page.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.SchoolTypeBean;
import com.sylatia.utils.GsonUtil;

/**
 * Routes incoming driving:// and http(s) links to the matching page, then closes itself.
 */
@Route(path = "/scheme/filter")
public class SchameFilterActivity extends BaseActivity {

    /**
     * SCHEME2 begins with SCHEME, so it is tested only inside the SCHEME branch; testing it first
     * at the top level would also work, but testing SCHEME alone would swallow it.
     */
    private static String SCHEME = "driving://";
    private static String SCHEME2 = "driving://ggadvert/";
    private static String HTTP_SCHEME = "http://";
    private static String HTTPS_SCHEME = "https://";
    @Autowired
    String url;


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);
        if (url == null) url = getIntent().getDataString(); // a driving:// link from outside the app
        String scheme = url;
        if (url.startsWith(SCHEME)) {
            if (url.startsWith(SCHEME2)) {
                // The JSON runs from the first "{" to the end of the link. If it does not parse to
                // a bean, nothing is opened.
                SchoolTypeBean schoolTypeBean = GsonUtil.parseJsonToObject(url.substring(url.indexOf("{"),url.length()), SchoolTypeBean.class);
                if (schoolTypeBean != null) {
                    ARouter.getInstance().build("/activity/school_details")
                            .withLong("schoolId", schoolTypeBean.getSchoolId())
                            .withLong("classTypeId", schoolTypeBean.getClassTypeId())
                            .navigation();
                }
            } else {
                scheme = scheme.replace(SCHEME, "/activity/");
                ARouter.getInstance().build(scheme).navigation();
            }
        } else if (url.startsWith(HTTP_SCHEME) || url.startsWith(HTTPS_SCHEME)) {
            ARouter.getInstance().build("/activity/mywebview").withString("webviewurl", url).navigation();
        }
        // Runs on every path, including links that match none of the prefixes, so the activity
        // never stays on screen.
        finish();

    }
}
