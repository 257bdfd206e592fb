/*
 * ARouter injector for MapActitivy: it copies intent extras into the four @Autowired fields.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.register.TrainingBean;
import com.bj1580.fuse.bean.register.TrainingContentBean;

public class MapActitivy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapActitivy substitute = (MapActitivy)target;
    if (serializationService != null) {
      // Parsing the object extra needs a registered SerializationService. Without one, the error
      // is logged and trainingContent keeps its previous value.
      substitute.trainingContent = serializationService.parseObject(substitute.getIntent().getStringExtra("trainingContent"), new TypeWrapper<TrainingContentBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'trainingContent' in class 'MapActitivy' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.training = (TrainingBean) substitute.getIntent().getSerializableExtra("training");
    substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
    // Falls back to the field's current value, false by default, when the extra is absent.
    substitute.isSingle = substitute.getIntent().getBooleanExtra("isSingle", substitute.isSingle);
  }
}
