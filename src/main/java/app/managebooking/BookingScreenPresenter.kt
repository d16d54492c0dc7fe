/*
 * Configures the manage-booking toolbar and ties the view model's streams to the booking overlays
 * once a host is set. It forwards lifecycle, deep-link, tracking and web calls unchanged to
 * BookingScreenController. onInitialized attaches the controller to this presenter. setHost
 * installs the host before the toolbar and observers read from it.
 */
package app.managebooking

import android.net.Uri
import app.managebooking.controller.BookingScreenController
import app.ui.component.PluginHost
import app.ui.extensions.showIf
import app.webview.TitleIdMapper
import toolbar.CompactToolbarBinder
import toolbar.ToolbarConfig
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class BookingScreenPresenter(
    val uiController: BookingScreenController,
    private val webViewTitleProvider: TitleIdMapper,
    private val toolbarConfigurator: CompactToolbarBinder
) : PluginHost<BookingScreenHost>() {

    override fun onInitialized() {
        uiController.attach(this)
    }

    override fun setHost(host: BookingScreenHost) {
        // Must run first, because setupToolbar and bindObservers both read host.
        super.setHost(host)
        setupToolbar()
        bindObservers()
    }

    private fun setupToolbar() {
        val componentToolbar = host.toolbarBinding.componentToolbar
        // The toolbar close button and external callers of onRequestScreenClose share one path to
        // closeScreen.
        val closeAction: () -> Unit = ::onRequestScreenClose
        val title = webViewTitleProvider.mapTitle(TitleId.MANAGE_BOOKING)

        val toolbarConfig = ToolbarConfig(
            hasElevation = true,
            showCloseButton = true,
            title = title,
            onCloseClick = closeAction
        )

        toolbarConfigurator.bind(componentToolbar, toolbarConfig)
    }

    private fun bindObservers() = with(host) {
        navigationState.events.observe(lifecycleOwner) {
            // A null event or null content skips showBooking, so only real booking content reaches
            // the controller.
            it?.getContentIfNotHandled()?.let { uiController.showBooking(it) }
        }
        // The overlay views are resolved once and bound to the state streams.
        val contentBinding = toolbarBinding.componentWebView
        // Both overlay views are bound by method reference, so each emission from the loading and
        // error streams drives showIf on its view with no further logic here.
        navigationState.getLoading().observe(lifecycleOwner, contentBinding.loadingOverlayLayout::showIf)
        navigationState.getErrorVisible().observe(lifecycleOwner, contentBinding.componentOverlayError::showIf)
    }

    fun onRequestScreenClose() {
        uiController.closeScreen()
    }

    fun onResume() {
        uiController.onResume()
    }

    fun onPause() {
        uiController.onPause()
    }

    fun refresh() {
        uiController.refresh()
    }

    fun onStop() {
        uiController.onStop()
    }

    fun handleDeepLink(uri: Uri): Boolean {
        return uiController.handleDeepLink(uri)
    }

    override fun onDestroy() {
        uiController.onDestroy()
    }

    fun trackScreen(screenName: String) {
        uiController.trackScreen(screenName)
    }

    fun openUrl(url: String) {
        uiController.openUrl(url)
    }

    fun openExternal(url: String) {
        uiController.openExternal(url)
    }

    fun loadUrl(url: String?, headers: Map<String, String>?) {
        uiController.loadUrl(url, headers)
    }

    fun postMessage(json: String?) {
        uiController.postMessage(json)
    }
}
