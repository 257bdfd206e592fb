/*
 * Copies the launching intent's serializable extra "shuttleBus" into the activity's shuttleBus
 * field when ARouter.getInstance().inject is called on that activity. It looks up the router's
 * SerializationService before doing so.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.ShuttleBusListBean;

public class ShuttleBusLineDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShuttleBusLineDetailActivity substitute = (ShuttleBusLineDetailActivity)target;
    substitute.shuttleBus = (ShuttleBusListBean)substitute.getIntent().getSerializableExtra("shuttleBus");
  }
}
