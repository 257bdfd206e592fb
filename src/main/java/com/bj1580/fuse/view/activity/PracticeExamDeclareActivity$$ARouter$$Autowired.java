/*
 * Copies the "practiceEventBean" serializable extra from the launching intent into the field of
 * the same name on PracticeExamDeclareActivity when ARouter injects that activity.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.PracticeEventBean;

public class PracticeExamDeclareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeExamDeclareActivity substitute = (PracticeExamDeclareActivity)target;
    // The field becomes null when the intent carries no such extra, and the activity checks for
    // that before using it.
    substitute.practiceEventBean = (PracticeEventBean) substitute.getIntent().getSerializableExtra("practiceEventBean");
  }
}
