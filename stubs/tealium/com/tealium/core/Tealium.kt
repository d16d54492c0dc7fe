// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.core

import com.tealium.core.consent.ConsentManager
import com.tealium.dispatcher.Dispatch

/**
 * A Tealium instance. Nothing is sent anywhere: tracked calls are kept in memory, newest last, so a
 * run can be inspected.
 */
class Tealium private constructor(val key: String, config: TealiumConfig) {

    private val tracked = java.util.concurrent.CopyOnWriteArrayList<Dispatch>()

    /** This instance's consent manager. */
    val consentManager: ConsentManager = ConsentManager(config)

    fun track(dispatch: Dispatch) {
        tracked.add(dispatch)
    }

    /** The calls tracked so far. */
    fun trackedDispatches(): List<Dispatch> = tracked.toList()

    companion object {
        private val instances = java.util.concurrent.ConcurrentHashMap<String, Tealium>()

        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium {
            val tealium = Tealium(name, config)
            instances[name] = tealium
            onReady?.invoke(tealium)
            return tealium
        }

        operator fun get(name: String): Tealium? = instances[name]
    }
}
