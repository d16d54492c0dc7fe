package com.ixlelia.lhgroupapp.belritra

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of [IdCaptureActivity]: the activity's fields are injected once, when its context
 * becomes available (before onCreate runs), by the application's component (the hand-written
 * AppComponent has no per-activity components of Hilt's kind), which implements
 * [IdCaptureActivity_GeneratedInjector].
 */
abstract class BelritraHiltActivity : CameraPermissionActivity(), GeneratedComponentManagerHolder {
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): GeneratedComponentManager<*> = (application as GeneratedComponentManagerHolder).componentManager()

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as IdCaptureActivity_GeneratedInjector).injectIdCaptureActivity(this as IdCaptureActivity)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
