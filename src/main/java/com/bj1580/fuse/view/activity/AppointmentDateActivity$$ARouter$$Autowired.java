/*
 * Copies the launch extras from the activity's intent into its fields when ARouter calls inject.
 * The activity must call inject before it reads those fields.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointmentDateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointmentDateActivity substitute = (AppointmentDateActivity)target;
    // When an extra is absent, the long fields keep their current value as the default. The string
    // fields become null.
    substitute.coachId = substitute.getIntent().getLongExtra(
      "coachId", substitute.coachId);
    substitute.part = substitute.getIntent().getStringExtra("part");
    substitute.siteId = substitute.getIntent().getLongExtra(
      "siteId", substitute.siteId);
    substitute.coachName = substitute.getIntent().getStringExtra("coachName");
    substitute.siteName = substitute.getIntent().getStringExtra("siteName");
    substitute.fromWhere = substitute.getIntent().getStringExtra("fromWhere");
  }
}
