/*
 * Reads the "schoolId" long extra from the launching intent into CommentSchoolActivity.schoolId,
 * keeping the field's current value, 0 by default, when the extra is absent.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentSchoolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentSchoolActivity substitute = (CommentSchoolActivity)target;
    substitute.schoolId = substitute.getIntent().getLongExtra("schoolId", substitute.schoolId);
  }
}
