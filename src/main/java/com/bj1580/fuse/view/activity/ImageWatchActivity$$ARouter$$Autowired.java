/*
 * Copies the route's intent extras into the fields of ImageWatchActivity when ARouter injects it.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageWatchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageWatchActivity substitute = (ImageWatchActivity)target;
    // If the "location" extra is absent, the field keeps its current value; img1 and img2 become
    // null when their extras are missing.
    substitute.location = substitute.getIntent().getIntExtra("location", substitute.location);
    substitute.img1 = substitute.getIntent().getStringExtra("img1");
    substitute.img2 = substitute.getIntent().getStringExtra("img2");
  }
}
