/*
 * Reads the busLat and busLng double extras from the Intent that started a
 * ShuttleBusErrorMapActivity and writes them into its fields when ARouter injects it.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShuttleBusErrorMapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShuttleBusErrorMapActivity substitute = (ShuttleBusErrorMapActivity)target;
    // If an extra is missing, the field keeps its current value, which is 0.0 unless something set
    // it earlier.
    substitute.busLat = substitute.getIntent().getDoubleExtra("busLat", substitute.busLat);
    substitute.busLng = substitute.getIntent().getDoubleExtra("busLng", substitute.busLng);
  }
}
