package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanCodeResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanCodeResultActivity substitute = (ScanCodeResultActivity)target;
    // Each field reads the string extra named in its @Autowired (else its own name). An absent extra leaves the
    // field null, and onViewClicked then falls back to the key, param and typeStr values.
    substitute.key = substitute.getIntent().getStringExtra("key");
    substitute.param = substitute.getIntent().getStringExtra("param");
    substitute.typeStr = substitute.getIntent().getStringExtra("typeStr");
    substitute.mag = substitute.getIntent().getStringExtra("msg");
    substitute.validCode = substitute.getIntent().getStringExtra("validCode");
  }
}
