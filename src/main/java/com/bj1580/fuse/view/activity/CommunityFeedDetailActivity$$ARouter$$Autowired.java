/*
 * Copies the launching Intent's "feedId" string extra into the detail activity's feedId field when
 * ARouter injection runs, so the activity must call inject before it reads feedId.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityFeedDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityFeedDetailActivity substitute = (CommunityFeedDetailActivity)target;
    substitute.feedId = substitute.getIntent().getStringExtra("feedId");
  }
}
