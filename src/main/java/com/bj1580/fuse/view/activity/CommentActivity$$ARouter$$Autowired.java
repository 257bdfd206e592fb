/*
 * Copies orderType, orderStatus and orderId from the launching intent into CommentActivity's
 * fields. Each field's current value is passed as the default, so a missing extra leaves the field
 * unchanged; for example, orderType stays -1 when no "orderType" extra was sent.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a CommentActivity.
    CommentActivity substitute = (CommentActivity)target;
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
