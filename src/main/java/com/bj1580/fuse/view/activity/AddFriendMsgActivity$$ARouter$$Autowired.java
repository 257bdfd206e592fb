/*
 * Reads the "userId" extra from the launching intent into AddFriendMsgActivity.userId whenever
 * ARouter.inject runs on that activity. If the extra is absent, the field keeps its current value,
 * which is 0 by default.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFriendMsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFriendMsgActivity substitute = (AddFriendMsgActivity)target;
    // The field itself is passed as the default, so an intent without "userId" leaves the value
    // unchanged.
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
  }
}
