package app.ui.bridge

/**
 * Host of a web view to which JavaScript bridges are added and from which they are removed by name.
 */
interface UiComponent {
    fun addWebMessageBridge(webMessageBridge: JsBridge, interfaceName: String)

    fun removeJavascriptInterface(interfaceName: String)
}
