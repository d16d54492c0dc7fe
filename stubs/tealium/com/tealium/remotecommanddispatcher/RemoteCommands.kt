// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.remotecommanddispatcher

import com.tealium.core.Tealium
import java.util.Collections
import java.util.WeakHashMap

private val dispatchers: MutableMap<Tealium, RemoteCommandDispatcher> = Collections.synchronizedMap(WeakHashMap())

/** The remote command dispatcher of this instance, one per instance. */
val Tealium.remoteCommands: RemoteCommandDispatcher?
    get() = dispatchers.getOrPut(this) { RemoteCommandDispatcher() }
