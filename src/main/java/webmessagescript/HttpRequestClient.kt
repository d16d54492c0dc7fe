package webmessagescript

import org.json.JSONObject

/**
 * Makes the script that hands a web message (a JSON text) to the page's window, as a message event.
 */
class HttpRequestClient {
    fun createScript(message: String): String = "window.postMessage(${JSONObject.quote(message)}, '*');"
}
