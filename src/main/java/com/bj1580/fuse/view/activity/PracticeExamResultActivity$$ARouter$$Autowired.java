/*
 * Fills the two `@Autowired` fields of PracticeExamResultActivity from the Intent that started it.
 * `inject` must run before the activity reads those fields. The result bean arrives as a
 * serialized string and needs ARouter's SerializationService, while the flag is a plain boolean
 * extra.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.PracticeExamResultBean;

public class PracticeExamResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each call. If none is registered, `resultBean` is not assigned
    // and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeExamResultActivity substitute = (PracticeExamResultActivity)target;
    if (null != serializationService) {
      substitute.resultBean = serializationService.parseObject(substitute.getIntent().getStringExtra("resultBean"), new TypeWrapper<PracticeExamResultBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'resultBean' in class 'PracticeExamResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the default, so a missing extra leaves `isNeedUpLoadScore`
    // unchanged (false unless set before).
    substitute.isNeedUpLoadScore = substitute.getIntent().getBooleanExtra("isNeedUpLoadScore", substitute.isNeedUpLoadScore);
  }
}
