/*
 * Copies the long intent extra "id" into the target activity's id field when ARouter injects it.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterOrderDetailActivity substitute = (RegisterOrderDetailActivity)target;
    // Passing the field's current value as the default leaves id unchanged when the extra is
    // missing, so it stays 0 if never set.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
