/*
 * Fills the two @Autowired fields of ShuttleBusErrorActivity from its launching intent when
 * ARouter.getInstance().inject is called on that activity. The line detail arrives as a JSON
 * string extra decoded by an ARouter SerializationService, while the station arrives as a
 * Serializable extra read directly.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.BusStationBean;
import com.bj1580.fuse.bean.ShuttleBusLineDetailBean;

public class ShuttleBusErrorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject; when none is registered, transferBusLineData
    // is left as it was and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShuttleBusErrorActivity substitute = (ShuttleBusErrorActivity)target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass carries the generic type, so the service can build a
      // ShuttleBusLineDetailBean from the string extra.
      substitute.transferBusLineData = (ShuttleBusLineDetailBean) serializationService.parseObject(substitute.getIntent().getStringExtra("transferBusLineData"), new TypeWrapper<ShuttleBusLineDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'transferBusLineData' in class 'ShuttleBusErrorActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.transferBusStationData = (BusStationBean) substitute.getIntent().getSerializableExtra("transferBusStationData");
  }
}
