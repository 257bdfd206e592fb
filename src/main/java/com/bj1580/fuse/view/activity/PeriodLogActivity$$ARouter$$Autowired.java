/*
 * Copies the "subject" int extra from the launching intent into PeriodLogActivity's subject field,
 * keeping the field's current value when the extra is absent.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PeriodLogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PeriodLogActivity, or the cast fails.
    PeriodLogActivity substitute = (PeriodLogActivity)target;
    substitute.subject = substitute.getIntent().getIntExtra("subject", substitute.subject);
  }
}
