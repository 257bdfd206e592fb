/*
 * Rebuilds the activity's wellCardInfoBean field from its launch intent: the value arrives as a
 * string extra under the key "wellCardInfoBean" and is parsed back into an object by the router's
 * SerializationService. If no such service can be found, the field stays unset and only an error
 * is logged.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.WellCardInfoBean;

public class WellCardOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call rather than cached between calls.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WellCardOrderActivity substitute = (WellCardOrderActivity)target;
    if (null != serializationService) {
      substitute.wellCardInfoBean = serializationService.<WellCardInfoBean>parseObject(substitute.getIntent().getStringExtra("wellCardInfoBean"), new TypeWrapper<WellCardInfoBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'wellCardInfoBean' in class 'WellCardOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
