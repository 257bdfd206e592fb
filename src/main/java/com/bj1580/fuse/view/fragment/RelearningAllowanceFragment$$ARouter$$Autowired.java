/*
 * Copies two launch arguments into a RelearningAllowanceFragment when ARouter injects it: the long
 * "orderId" and the boolean "isRelearning" are read from the fragment's arguments bundle, so that
 * bundle must be set before injection runs.
 */
package com.bj1580.fuse.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RelearningAllowanceFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RelearningAllowanceFragment substitute = (RelearningAllowanceFragment)target;
    substitute.orderId = substitute.getArguments().getLong("orderId");
    substitute.isRelearning = substitute.getArguments().getBoolean("isRelearning");
  }
}
