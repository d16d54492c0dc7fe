package app.oneid.webview

import app.ui.bridge.UiComponent

/**
 * Host of the OneId web content, driven by [OneIdMessageBridge].
 */
interface OneIdWebHost : UiComponent {

    /**
     * The bridge calls this when the web content posts AirEMProfileDeleted.
     */
    fun showCheckoutScreen()

    fun closeScreen()
}
