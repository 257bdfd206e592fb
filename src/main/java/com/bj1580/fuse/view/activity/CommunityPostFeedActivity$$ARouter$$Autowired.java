/*
 * Copies the "mExamType" intent extra into CommunityPostFeedActivity when the router injects it; a
 * missing extra leaves the field's current value.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityPostFeedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched but not used for this int field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityPostFeedActivity substitute = (CommunityPostFeedActivity)target;
    substitute.mExamType = substitute.getIntent().getIntExtra("mExamType", substitute.mExamType);
  }
}
