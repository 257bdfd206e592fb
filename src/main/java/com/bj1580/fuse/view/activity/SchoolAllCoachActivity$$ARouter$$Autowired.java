/*
 * Injector for SchoolAllCoachActivity: when the router runs it, it copies the "schoolName" string
 * extra and the "schoolId" long extra from the launching intent into the activity's fields.
 */
package com.bj1580.fuse.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolAllCoachActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SchoolAllCoachActivity substitute = (SchoolAllCoachActivity)target;
        substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
        // The default passed in is the field's current value, so a missing extra leaves schoolId
        // unchanged (0 on a fresh activity).
        substitute.schoolId = substitute.getIntent().getLongExtra("schoolId", substitute.schoolId);
    }
}
