/*
 * Copies the periodId and type extras from the activity's launching Intent into its fields, and
 * keeps each field's current value when its extra is absent; ARouter runs this when the activity
 * calls inject.
 */
package com.bj1580.fuse.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injects the @Autowired fields of EvaluateAndComplaintActivity; ARouter finds it by its class name. */
class `EvaluateAndComplaintActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if target is any other type.
    val substitute = target as EvaluateAndComplaintActivity
    substitute.periodId = substitute.intent.getStringExtra("periodId") ?: substitute.periodId
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
