/*
 * Fills ElectronAgreementActivity's protocolUrl from the launching intent's "protocolUrl" string
 * extra when ARouter injects it. The field ends up null if that extra is absent.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ElectronAgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ElectronAgreementActivity substitute = (ElectronAgreementActivity)target;
    substitute.protocolUrl = substitute.getIntent().getStringExtra("protocolUrl");
  }
}
