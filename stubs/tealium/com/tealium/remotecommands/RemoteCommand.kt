// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.remotecommands

import org.json.JSONObject

/**
 * A command that the published tag configuration can invoke in the app by name. The SDK calls
 * onInvoke with the request's payload.
 */
abstract class RemoteCommand(val commandName: String, val description: String?) {

    protected abstract fun onInvoke(response: Response?)

    /** One invocation of a command: the payload the tag configuration sent with it. */
    open class Response(val requestPayload: JSONObject?)
}
