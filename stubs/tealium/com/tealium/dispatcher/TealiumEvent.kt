// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.dispatcher

/** An event call ("link" in Tealium's terms). */
class TealiumEvent(eventName: String, data: Map<String, Any>? = null) : Dispatch {
    override val name: String = eventName
    private val data: Map<String, Any> = data.orEmpty() + ("tealium_event" to eventName) + ("tealium_event_type" to "event")
    override fun payload(): Map<String, Any> = data
}
