package com.ixlelia.lhgroupapp.belritra

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of [IdCaptureActivity], as Hilt would generate it: the activity's fields are injected
 * once, when its context becomes available (before onCreate runs), by the activity component,
 * which implements [IdCaptureActivity_GeneratedInjector].
 */
abstract class BelritraHiltActivity : CameraPermissionActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as IdCaptureActivity_GeneratedInjector).injectIdCaptureActivity(this as IdCaptureActivity)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
