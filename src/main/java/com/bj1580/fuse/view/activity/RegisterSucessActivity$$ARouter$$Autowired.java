/*
 * When ARouter injects the success activity, this sets its id field from the intent's long extra
 * "id", keeping the field's current value if the extra is absent.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterSucessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only passed a RegisterSucessActivity; any other object throws
    // ClassCastException.
    RegisterSucessActivity substitute = (RegisterSucessActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
