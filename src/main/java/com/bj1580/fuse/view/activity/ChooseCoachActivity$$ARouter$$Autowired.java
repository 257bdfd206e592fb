/*
 * Copies the launch intent's extras into ChooseCoachActivity's injected fields when ARouter's
 * inject is called on it. If the extra is absent, courseTrainingId keeps its current value, while
 * type and siteName become null.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseCoachActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseCoachActivity substitute = (ChooseCoachActivity)target;
    substitute.courseTrainingId = substitute.getIntent().getLongExtra("courseTrainingId", substitute.courseTrainingId);
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.siteName = substitute.getIntent().getStringExtra("siteName");
  }
}
