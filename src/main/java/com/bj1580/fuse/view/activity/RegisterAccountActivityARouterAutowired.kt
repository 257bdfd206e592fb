package com.bj1580.fuse.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the autowired fields of RegisterAccountActivity
 */
class `RegisterAccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the object isn't a RegisterAccountActivity.
        val target = `object` as RegisterAccountActivity
        // Keeps the current isRegister when the intent has no "isRegister" extra.
        target.isRegister = target.intent.getBooleanExtra("isRegister", target.isRegister)
    }
}
