/*
 * Fills VideoOrderActivity.videoChapterDetail from the "videoChapterDetail" string extra. It asks
 * ARouter for a SerializationService and uses it to parse that string into a VideoChapterDetail.
 */
package com.bj1580.fuse.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.VideoChapterDetail;

public class VideoOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoOrderActivity substitute = (VideoOrderActivity)target;
    // Without a registered SerializationService the field is left as it was and only an error is
    // logged; VideoOrderActivity then treats a null detail as a broken order and closes.
    if (null != serializationService) {
      substitute.videoChapterDetail = serializationService.parseObject(substitute.getIntent().getStringExtra("videoChapterDetail"), new TypeWrapper<VideoChapterDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'videoChapterDetail' in class 'VideoOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
