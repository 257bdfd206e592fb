/*
 * Copies the intent extras "type", "pid" and "schoolCoach" into the matching SCEvaluateActivity
 * fields when ARouter.inject is called.
 */
package com.bj1580.fuse.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/***
 * 自动装配，处理用户自定义对象。
 */
open class `SCEvaluateActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SCEvaluateActivity

        // A missing extra leaves the field's default in place.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        // A missing or null "pid" string also keeps the current value.
        substitute.pid = substitute.intent.getStringExtra("pid") ?: substitute.pid

        // Unlike the two fields above, this one becomes null when the extra is absent.
        substitute.schoolCoach = substitute.intent.getParcelableExtra("schoolCoach");

    }
}
