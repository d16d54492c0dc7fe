/*
 * Stores saved key-value state, seeded from an initial map. put writes to that map and also pushes
 * the value into any ValueHolder registered for the key. savedStateProvider first writes back
 * pending holder values and each provider's saved output, then bundles the whole map and runs
 * StateBundles.check on the result.
 */
package state

import bundling.FragmentArgsBundler
import registry.StateBundles
import registry.StateRegistry
import values.ValueHolder

public class SavedStateHolder(initialState: Map<String, Any?> = emptyMap()) {
    private val state: MutableMap<String, Any?> = initialState.toMutableMap()
    private val providers: MutableMap<String, StateRegistry.BundleProvider> = mutableMapOf()
    private val flows: MutableMap<String, ValueHolder<Any?>> = mutableMapOf()
    private val pendingFlows: MutableMap<String, ValueHolder<Any?>> = mutableMapOf()

    public val savedStateProvider: StateRegistry.BundleProvider = StateRegistry.BundleProvider {
        // Iterates over copies of both maps. Pending holder values are written first, so a
        // provider registered under the same key wins because its put comes later.
        pendingFlows.toMap().forEach { (key, value) -> put(key, value.value) }
        providers.toMap().forEach { (key, provider) -> put<Any?>(key, provider.saveState()) }

        // Empty state calls bundleOf with no pairs at all.
        val pairs = if (state.isEmpty()) {
            emptyArray<Pair<String, Any?>>()
        } else {
            state.map { (key, value) -> key to value }.toTypedArray()
        }
        // also returns the bundle itself, so the checked bundle is the provider's result.
        FragmentArgsBundler.bundleOf(*pairs).also { StateBundles.check(it) }
    }

    public fun <T> put(key: String, value: T) {
        state.put(key, value)
        // Keys with no registered holder are skipped by the safe call, so put only updates holders
        // that already exist.
        flows[key]?.value = value
        pendingFlows[key]?.value = value
    }
}
