/*
 * Fills LoginActivity.loginTip from the launching intent's "loginTip" int extra when ARouter
 * injects the activity.
 */
package com.bj1580.fuse.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the autowired fields of LoginActivity
 */
class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as LoginActivity
        // The field's current value is the default, so a missing extra leaves loginTip at 0.
        target.loginTip = target.intent.getIntExtra("loginTip", target.loginTip)
    }
}
