/*
 * Fills CoachDetailActivity's schoolCoach field from the intent extra named schoolCoach when
 * ARouter injects into the activity. The cast throws if the extra holds another Serializable type,
 * and an absent extra leaves the field null.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.register.SchoolCoach;

public class CoachDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoachDetailActivity substitute = (CoachDetailActivity)target;
    substitute.schoolCoach = (SchoolCoach)substitute.getIntent().getSerializableExtra("schoolCoach");
  }
}
