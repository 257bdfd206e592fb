/*
 * Reads the "name" string extra from the launching intent into ApplyPostalActivity.name whenever
 * ARouter.inject runs. Unlike the long extras, no default is passed, so a missing extra sets the
 * field to null.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyPostalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyPostalActivity substitute = (ApplyPostalActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
