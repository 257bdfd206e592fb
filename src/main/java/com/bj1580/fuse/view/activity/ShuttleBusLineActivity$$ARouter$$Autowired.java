/*
 * Copies schoolId and mybustag from the starting Intent into a ShuttleBusLineActivity when ARouter
 * injects it.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShuttleBusLineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShuttleBusLineActivity substitute = (ShuttleBusLineActivity)target;
    substitute.schoolId = substitute.getIntent().getLongExtra("schoolId", substitute.schoolId);
    // Unlike schoolId, which keeps its current value when its extra is absent, mybustag becomes
    // null without the extra, which selects the school-line mode.
    substitute.mybustag = substitute.getIntent().getStringExtra("mybustag");
  }
}
