/*
 * Fills SafeVideoActivity's safeVideo field from the launching intent's serializable extra named
 * "safeVideo", so ARouter.inject must run before the activity reads that field.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.SafeVideo;

public class SafeVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SafeVideoActivity substitute = (SafeVideoActivity)target;
    // An absent extra leaves safeVideo null, which both initView and startPlayVideo check before
    // use.
    substitute.safeVideo = (com.bj1580.fuse.bean.SafeVideo) substitute.getIntent().getSerializableExtra("safeVideo");
  }
}
