/*
 * Fills RegisterOrderActivity's routed fields from its launch intent; the activity triggers this
 * through ARouter.getInstance().inject(this) at the start of initView.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.register.SchoolClassType;

public class RegisterOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterOrderActivity substitute = (RegisterOrderActivity)target;
    if (null != serializationService) {
      // The class type arrives as a string extra and becomes an object only through a registered
      // SerializationService; without one the field stays unset (null on a new activity) and only
      // an error is logged.
      substitute.schoolClassType = (SchoolClassType) serializationService.parseObject(substitute.getIntent().getStringExtra("schoolClassType"), new TypeWrapper<SchoolClassType>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'schoolClassType' in class 'RegisterOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.schoolInfoEnrollment = substitute.getIntent().getStringExtra("schoolInfoEnrollment");
    // The field's current value is the default, so a missing extra keeps schoolId at 0 on a fresh
    // activity.
    substitute.schoolId = substitute.getIntent().getLongExtra("schoolId", substitute.schoolId);
    substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
  }
}
