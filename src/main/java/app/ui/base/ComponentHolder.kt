package app.ui.base

import app.ui.component.PluginHost

/**
 * Holder for an UI component that makes it accessible "lazily", i.e. it is not null but initialized
 * later on.
 */
abstract class ComponentHolder<Component : PluginHost<*>>() {
    /**
     * Assigned by attachUiComponent (or by a subclass). Reading it before that throws.
     */
    protected lateinit var component: Component

    /**
     * Lets subclasses check for a component before reading component.
     */
    protected fun hasComponent(): Boolean = ::component.isInitialized

    open fun attachUiComponent(uiComponent: Component) {
        this.component = uiComponent
    }

    companion object {
        /** A flag the holders' flag sums (refx.RefXSessionController.CAPABILITY_FLAGS) take in; no value is given for it and nothing reads the sums. */
        const val DEFAULT_SIZE = 0

        /** Named by app.base2.BaseMessageController.DEFAULT_ID; no value is given for it and nothing reads it. */
        const val DEFAULT_ID = 0
    }
}
