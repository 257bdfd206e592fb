/*
 * Copies routed intent extras into SCComplaintActivity's fields when ARouter inject is called.
 * type and pid keep their defaults when the extra is absent, while schoolCoach becomes null if
 * missing.
 */
package com.bj1580.fuse.view.activity

import android.os.Parcelable

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bj1580.fuse.bean.SchoolAndCoach

class `SCComplaintActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SCComplaintActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.pid = substitute.intent.getStringExtra("pid") ?: substitute.pid
        // A Parcelable of another class would make this cast throw.
        substitute.schoolCoach = substitute.intent.getParcelableExtra<Parcelable>("schoolCoach") as SchoolAndCoach?
    }
}
