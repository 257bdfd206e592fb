/*
 * ARouter injector: inject casts the target to MediaPlayActivity and copies the videoChapterId,
 * subject and thumbUrl extras from its launch intent into its fields. The two numeric fields fall
 * back to their current values when their extra is absent. It also looks up a SerializationService
 * through the router.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaPlayActivity substitute = (MediaPlayActivity)target;
    substitute.videoChapterId = substitute.getIntent().getLongExtra("videoChapterId", substitute.videoChapterId);
    substitute.subject = substitute.getIntent().getIntExtra("subject", substitute.subject);
    substitute.thumbUrl = substitute.getIntent().getStringExtra("thumbUrl");
  }
}
