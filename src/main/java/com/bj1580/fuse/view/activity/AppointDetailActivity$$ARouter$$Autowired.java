/*
 * Copies the launch extras from the activity's Intent into the Autowired fields of
 * AppointDetailActivity when ARouter injects it. The long and double fields pass their current
 * values as defaults, so they keep them when an extra is absent. The String fields become null
 * when their extra is missing. This must run after the Intent is available, as it is in initView.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointDetailActivity substitute = (AppointDetailActivity)target;
    // The key strings must match the Autowired field names that the caller supplies on the route.
    substitute.courseId = substitute.getIntent().getLongExtra("courseId", substitute.courseId);
    substitute.specificTime = substitute.getIntent().getStringExtra("specificTime");
    substitute.part = substitute.getIntent().getStringExtra("part");
    substitute.coachName = substitute.getIntent().getStringExtra("coachName");
    substitute.originalMoney = substitute.getIntent().getDoubleExtra("originalMoney", substitute.originalMoney);
    substitute.siteName = substitute.getIntent().getStringExtra("siteName");
  }
}
