/*
 * Restores WellCardInfoActivity's card bean from its launch intent. The bean travels as a string
 * extra, which the registered SerializationService parses into a WellCardBean using the type
 * captured by the anonymous TypeWrapper subclass. With no such service, the field keeps its
 * current value and only an error is logged.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.WellCardBean;

public class WellCardInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WellCardInfoActivity substitute = (WellCardInfoActivity)target;
    if (serializationService != null) {
      substitute.wellCardBean = (WellCardBean) serializationService.parseObject(substitute.getIntent()
          .getStringExtra("wellCardBean"), new TypeWrapper<WellCardBean>() {}.getType());
    } else {
      Log.e("ARouter::",
          "You want automatic inject the field 'wellCardBean' in class 'WellCardInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
