/*
 * Copies the intent extras "subjectType" and "title" into a VideoChapterActivity when ARouter
 * injects it. subjectType keeps its current field value when its extra is absent, while title
 * always takes whatever the intent holds.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoChapterActivity substitute = (VideoChapterActivity)target;
    substitute.subjectType = substitute.getIntent().getIntExtra("subjectType", substitute.subjectType);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
