/*
 * Reads the "orderId" extra from the launching intent into AllowanceActivity.orderId whenever
 * ARouter.inject runs on that activity. Without the extra, the field keeps its current value,
 * which is 0 by default.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllowanceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllowanceActivity substitute = (AllowanceActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
