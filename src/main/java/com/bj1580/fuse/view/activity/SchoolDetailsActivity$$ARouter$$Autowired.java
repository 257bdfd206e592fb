/*
 * Fills a SchoolDetailsActivity's fields from the Intent that started it. The serialized
 * "schoolContent" extra goes into mSchoolDetailBean. The "schoolId" and "classTypeId" long extras
 * go into their fields, and each keeps its current value when its extra is absent.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.register.SchoolDetailBean;

public class SchoolDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a SchoolDetailsActivity.
    SchoolDetailsActivity substitute = (SchoolDetailsActivity)target;
    substitute.mSchoolDetailBean = (SchoolDetailBean) substitute.getIntent().getSerializableExtra("schoolContent");
    substitute.schoolId = substitute.getIntent().getLongExtra("schoolId", substitute.schoolId);
    substitute.classTypeId = substitute.getIntent().getLongExtra("classTypeId", substitute.classTypeId);
  }
}
