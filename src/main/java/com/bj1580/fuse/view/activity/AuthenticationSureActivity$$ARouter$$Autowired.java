/*
 * Fills the target activity's authentication field from its launching intent: an ARouter
 * SerializationService is looked up and, when one exists, parses the "authentication" string extra
 * into an AuthenticationBean. Without the service the field is left unchanged and only an error is
 * logged.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.AuthenticationBean;

public class AuthenticationSureActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up again on every inject call rather than cached once.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthenticationSureActivity substitute = (AuthenticationSureActivity)target;
    if (null != serializationService) {
      substitute.authentication = serializationService.parseObject(substitute.getIntent().getStringExtra("authentication"), new TypeWrapper<AuthenticationBean>(){}.getType());
    } else {
      Log.e("ARouter::" ,"You want automatic inject the field 'authentication' in class 'AuthenticationSureActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
