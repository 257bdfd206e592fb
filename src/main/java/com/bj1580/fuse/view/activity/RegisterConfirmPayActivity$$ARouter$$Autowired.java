/*
 * Fills RegisterConfirmPayActivity's two routed fields from its intent when ARouter injects the
 * activity. registerOrderDetail arrives as a string extra, and ARouter's SerializationService
 * parses it into a RegisterOrderDetail. If no such service is registered, the field is left unset
 * and an error is logged. schoolIntroduction is copied directly and is null when the extra is
 * absent.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;

public class RegisterConfirmPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterConfirmPayActivity substitute = (RegisterConfirmPayActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type, which parseObject needs to
      // build an object of the right class.
      substitute.registerOrderDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("registerOrderDetail"), new TypeWrapper<RegisterOrderDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'registerOrderDetail' in class 'RegisterConfirmPayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.schoolIntroduction = substitute.getIntent().getStringExtra("schoolIntroduction");
  }
}
