/*
 * Fills ScoreRankActivity's mSubjectType from the launching Intent's "mSubjectType" int extra when
 * ARouter injection runs. The field's current value is the fallback, so a missing extra leaves it
 * unchanged.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScoreRankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScoreRankActivity substitute = (ScoreRankActivity)target;
    substitute.mSubjectType = substitute.getIntent().getIntExtra("mSubjectType", substitute.mSubjectType);
  }
}
