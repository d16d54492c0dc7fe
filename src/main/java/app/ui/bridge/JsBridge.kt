package app.ui.bridge

/**
 * Receives the messages the web content posts to the interface name it is added under.
 */
interface JsBridge {
    fun postMessage(message: String?)
}
