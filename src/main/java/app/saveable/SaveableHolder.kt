/*
 * Keeps a value together with its saver, registry, key and inputs for a composition slot.
 * onRemembered registers valueProvider under the key, and onForgotten and onAbandoned unregister
 * it. The provider runs the saver on the current value each time it is called, so a later update
 * is reflected without re-registering. update swaps in new fields and re-registers only when an
 * entry exists and the registry instance or the key changed. getValueIfInputsMatch lets a caller
 * reuse the held value when the inputs are unchanged.
 */
package app.saveable

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Holds a value and, while remembered, registers a provider for its saved form
 * in the parent [SaveableStateRegistry].
 */
internal class SaveableHolder<T>(
    private var saver: Saver<T, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    private var value: T?,
    private var inputs: Array<Any?>
) : SaverScope, RememberObserver {
    private var registryEntry: SaveableStateRegistry.Entry? = null

    private val valueProvider: () -> Any? = {
        val v = value ?: throw IllegalArgumentException("Value should be initialized")
        with(saver) { save(v) }
    }

    /**
     * With no registry, every value counts as saveable.
     */
    override fun canBeSaved(value: Any): Boolean {
        val registry = registry
        return registry == null || registry.canBeSaved(value)
    }

    override fun onRemembered() {
        register()
    }

    override fun onForgotten() {
        registryEntry?.unregister()
    }

    override fun onAbandoned() {
        registryEntry?.unregister()
    }

    /**
     * Returns [value] if [inputs] match the previous ones, null otherwise.
     */
    fun getValueIfInputsMatch(inputs: Array<Any?>): T? {
        // contentEquals compares the arrays element by element.
        return if (inputs.contentEquals(this.inputs)) this.value else null
    }

    private fun register() {
        val registry = registry

        // register runs only with no live entry; update clears the field before calling it again.
        require(registryEntry == null) { "entry($registryEntry) is not null" }

        if (registry != null) {
            // Verify that the value can be saved before registering.
            requireCanBeSaved(registry, valueProvider())
            registryEntry = registry.registerProvider(key, valueProvider)
        }
    }

    fun update(
        saver: Saver<T, Any>,
        registry: SaveableStateRegistry?,
        key: String,
        value: T,
        inputs: Array<Any?>
    ) {
        var needRegisterEntry = false
        // The registry is compared by identity, while the key is compared by value.
        if (this.registry !== registry) {
            this.registry = registry
            needRegisterEntry = true
        }
        if (this.key != key) {
            this.key = key
            needRegisterEntry = true
        }

        this.saver = saver
        this.value = value
        this.inputs = inputs

        val oldEntry = registryEntry
        // With no entry yet, nothing is re-registered here.
        if (oldEntry != null && needRegisterEntry) {
            oldEntry.unregister()
            this.registryEntry = null
            register()
        }
    }
}
