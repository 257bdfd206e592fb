/*
 * Copies the int extras "singType" and "subject" from the activity's intent into its fields,
 * keeping the current field values when an extra is absent. FaceDetectActivity reaches it through
 * ARouter.inject in initView.
 */
package com.bj1580.fuse.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * This Class is Generate by ARouter. 
 */
class `FaceDetectActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FaceDetectActivity
        substitute.singType = substitute.intent.getIntExtra("singType", substitute.singType)
        substitute.subject = substitute.intent.getIntExtra("subject", substitute.subject)
    }
}
