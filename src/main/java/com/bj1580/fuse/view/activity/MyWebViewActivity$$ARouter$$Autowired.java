/*
 * Copies the "webviewurl" and "viewTitle" string extras from the launching intent into the
 * matching fields of the MyWebViewActivity passed to inject.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWebViewActivity substitute = (MyWebViewActivity)target;
    // getStringExtra gives null when an extra is absent, so each field becomes null rather than
    // keeping an earlier value.
    substitute.webviewurl = substitute.getIntent().getStringExtra("webviewurl");
    substitute.viewTitle = substitute.getIntent().getStringExtra("viewTitle");
  }
}
