// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.dispatcher

/** One tracking call: its name and its data. */
interface Dispatch {
    val name: String
    fun payload(): Map<String, Any>
}
