// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.dispatcher

/** A screen view call. */
class TealiumView(viewName: String, data: Map<String, Any>? = null) : Dispatch {
    override val name: String = viewName
    private val data: Map<String, Any> = data.orEmpty() + ("tealium_event" to viewName) + ("tealium_event_type" to "view") + ("screen_title" to viewName)
    override fun payload(): Map<String, Any> = data
}
