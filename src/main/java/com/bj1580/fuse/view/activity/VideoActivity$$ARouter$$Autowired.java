/*
 * Fills VideoActivity's routed fields from its launch Intent extras, each read under the key that
 * matches the field name. inject looks up the serialization service first, then reads the four
 * extras.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    // For the long and int extras, the field's current value is the fallback when the extra is
    // absent. The String fields become null instead.
    substitute.videoChapterId = substitute.getIntent().getLongExtra("videoChapterId", substitute.videoChapterId);
    substitute.pictureUrl = substitute.getIntent().getStringExtra("pictureUrl");
    substitute.videoChapterTitle = substitute.getIntent().getStringExtra("videoChapterTitle");
    substitute.subjectType = substitute.getIntent().getIntExtra("subjectType", substitute.subjectType);
  }
}
