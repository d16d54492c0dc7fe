package com.ixlelia.lhgroupapp.belritra

/** Implemented by the activity component: fills the @Inject fields of [IdCaptureActivity]. */
interface IdCaptureActivity_GeneratedInjector {
    fun injectIdCaptureActivity(activity: IdCaptureActivity)
}
