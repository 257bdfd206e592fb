/*
 * Fills ChatActivity's two routed fields from serializable intent extras whose keys equal the
 * field names; a missing extra leaves that field null.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.MyCoachBean;
import com.bj1580.fuse.bean.SearchFriendBean;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    // The cast throws if the extra under this key holds another type.
    substitute.myfriendinnerbean = (com.bj1580.fuse.bean.SearchFriendBean)substitute.getIntent().getSerializableExtra("myfriendinnerbean");
    substitute.mCoachBean = (com.bj1580.fuse.bean.MyCoachBean)substitute.getIntent().getSerializableExtra("mCoachBean");
  }
}
