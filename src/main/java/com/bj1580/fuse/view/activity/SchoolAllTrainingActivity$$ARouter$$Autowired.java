/*
 * Fills the target activity's route fields from its launching intent: the "schoolName" extra goes
 * into title, "schoolId" into schoolId and "subjectType" into subjectType.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolAllTrainingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolAllTrainingActivity substitute = (SchoolAllTrainingActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("schoolName");
    // Passing the field's own value as the default leaves schoolId unchanged (0 on a fresh
    // activity) when the intent carries no "schoolId" extra.
    substitute.schoolId = substitute.getIntent().getLongExtra("schoolId", substitute.schoolId);
    substitute.subjectType = substitute.getIntent().getStringExtra("subjectType");
  }
}
