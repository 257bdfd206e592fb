/*
 * Copies the "userId" and "uumId" extras from the launching intent into the matching fields of the
 * CommunityUserCenterActivity passed to inject.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityUserCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityUserCenterActivity substitute = (CommunityUserCenterActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    // If the intent has no "uumId" extra, the field keeps its current value, which is 0 for an
    // unset int.
    substitute.uumId = substitute.getIntent().getIntExtra("uumId", substitute.uumId);
  }
}
