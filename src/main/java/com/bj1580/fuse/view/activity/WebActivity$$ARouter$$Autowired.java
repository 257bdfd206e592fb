/*
 * Copies WebActivity's route arguments out of its launch intent into its fields, using the field
 * names as extra keys, so callers must put extras under those same keys. A missing string extra
 * leaves its field null, while a missing isHttpWeb keeps the field's current value.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
    substitute.schoolInfoEnrollment = substitute.getIntent().getStringExtra("schoolInfoEnrollment");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isHttpWeb = substitute.getIntent().getBooleanExtra("isHttpWeb", substitute.isHttpWeb);
  }
}
