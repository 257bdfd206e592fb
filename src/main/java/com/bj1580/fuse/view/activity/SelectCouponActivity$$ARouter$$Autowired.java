/*
 * Fills SelectCouponActivity's classTypeId from the launching Intent's "classTypeId" long extra
 * during ARouter injection. A missing extra keeps the field's current value.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCouponActivity substitute = (SelectCouponActivity)target;
    substitute.classTypeId = substitute.getIntent().getLongExtra("classTypeId", substitute.classTypeId);
  }
}
