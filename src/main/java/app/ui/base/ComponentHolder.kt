package app.ui.base

import app.ui.component.PluginHost

/**
 * Holder for an UI component that makes it accessible "lazily", i.e. it is not null but initialized
 * later on.
 */
abstract class ComponentHolder<Component : PluginHost<*>>() {
    /**
     * Only configure() can assign this. Reading it before configure() throws.
     */
    protected lateinit var uiComponent: Component
        private set

    /**
     * Lets subclasses check for a component before reading uiComponent.
     */
    protected val hasComponent: Boolean
        get() = ::uiComponent.isInitialized

    open fun configure(uiComponent: Component) {
        this.uiComponent = uiComponent
    }
}
