/*
 * Copies the "part" int extra from the launching intent into LearnCarScheduleActivity.part when
 * inject is called. If the extra is absent, the field keeps its current value, which is 0 by
 * default.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LearnCarScheduleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearnCarScheduleActivity substitute = (LearnCarScheduleActivity)target;
    substitute.part = substitute.getIntent().getIntExtra("part", substitute.part);
  }
}
