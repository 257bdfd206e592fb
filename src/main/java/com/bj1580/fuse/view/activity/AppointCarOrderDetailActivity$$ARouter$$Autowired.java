/*
 * Copies the intent extras "orderId" and "fromWhere" into the matching fields of an
 * AppointCarOrderDetailActivity when ARouter injection runs. A missing "orderId" extra keeps the
 * field's current value, and a missing "fromWhere" gives null.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointCarOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointCarOrderDetailActivity substitute = (AppointCarOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.fromWhere = substitute.getIntent().getStringExtra("fromWhere");
  }
}
