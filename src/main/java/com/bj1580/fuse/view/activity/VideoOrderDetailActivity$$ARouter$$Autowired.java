/*
 * Fills the two @Autowired fields of VideoOrderDetailActivity from the Intent that launched it,
 * when ARouter's inject is called on that activity. The order bean is parsed from a JSON-like
 * string extra through a SerializationService obtained from ARouter. The id is read as a long
 * extra.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.VideoOrderDetailBean;

public class VideoOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject, so a SerializationService registered later is
    // still picked up.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoOrderDetailActivity substitute = (VideoOrderDetailActivity)target;
    if (null != serializationService) {
      // The bean is set only when a SerializationService exists. Otherwise the field keeps its
      // current value and an error is logged.
      substitute.videoEnrollmentDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("videoEnrollmentDetail"), new TypeWrapper<VideoOrderDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'videoEnrollmentDetail' in class 'VideoOrderDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Passing the current id as the default keeps it unchanged when the Intent has no "id" extra.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
