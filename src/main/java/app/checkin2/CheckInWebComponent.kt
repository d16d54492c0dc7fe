/*
 * Links the check-in web view to its presenter. Web callbacks such as page start and finish, URI
 * overrides, session ids and script messages are forwarded to CheckInWebPresenter. The host's
 * CheckInViewModel LiveData drives the loading and error overlays and triggers presenter actions.
 * On initialization, the component attaches itself to the presenter. Calling setHost then sizes
 * the loading overlay, binds the toolbar and registers observers tied to the host's lifecycle
 * owner.
 */
package app.checkin2

import android.net.Uri
import app.ui.component.PluginHost
import app.ui.extensions.showIf
import app.webview.TitleIdMapper
import com.ixlelia.lhgroupapp.checkin.CheckInViewModel
import logging.Logger
import toolbar.CompactToolbarBinder
import toolbar.ToolbarConfig

class CheckInWebComponent(
    val uiController: CheckInWebPresenter,
    private val toolbarConfigurator: CompactToolbarBinder,
    private val webViewTitleProvider: TitleIdMapper
) : PluginHost<CheckInWebHost>() {
    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    /**
     * super.setHost must run first, because each of the following steps reads host.
     */
    override fun setHost(host: CheckInWebHost) {
        super.setHost(host)
        showFullScreenWebView()
        bindToolbar()
        bindObservers()
    }

    fun shouldOverrideUrl(url: String?): Boolean {
        return uiController.shouldOverrideUrl(url)
    }

    fun shouldOverrideUri(uri: Uri): Boolean {
        return uiController.handleUri(uri)
    }

    fun onPageFinished(url: String) {
        Logger.log("Page finished: $url")
        uiController.onPageFinished(url)
    }

    fun onPageStarted(url: String) {
        Logger.log("Page started: $url")
        uiController.onPageStarted(url)
    }

    fun onSessionIdReceived(sessionId: String) {
        uiController.onSessionIdReceived(sessionId)
    }

    fun onMessageReceived(message: String) {
        uiController.onMessage(message)
    }

    private fun bindToolbar() {
        val toolbar = host.binding.componentToolbar
        // The title text comes from the host's TitleId through the mapper. The close button calls
        // onCancelProcess on the view model.
        val toolbarTitle: String = webViewTitleProvider.mapTitle(host.titleId)
        toolbarConfigurator.bind(
            toolbar,
            ToolbarConfig(
                showBackButton = true,
                showCloseButton = true,
                title = toolbarTitle,
                onCloseClick = host.navigationState::onCancelProcess
            )
        )
    }

    private fun bindObservers() {
        val viewModel: CheckInViewModel = host.navigationState
        val binding = host.binding.overlayComponents
        viewModel.getLoading().observe(host.lifecycleOwner) { isVisible ->
            binding.loadingOverlayLayout.showIf(isVisible)
        }
        viewModel.getErrorVisible().observe(host.lifecycleOwner) { isVisible ->
            binding.componentOverlayError.showIf(isVisible)
        }
        // Every refresh emission cancels the process, and the event's content is not read.
        viewModel.refreshEvents.observe(host.lifecycleOwner) { event ->
            uiController.cancelProcess()
        }
        // peekContent leaves the event unhandled, so every redelivery applies the state again.
        viewModel.enabledState.observe(host.lifecycleOwner) { authEvent ->
            val isAuth = authEvent.peekContent()
            uiController.onProfileAuthenticated(isAuth)
        }
        // getContentIfNotHandled consumes the event, so a redelivered URL event does not load the
        // page a second time. A null event or already-handled content is skipped.
        viewModel.urlEvents.observe(host.lifecycleOwner) { urlEvent ->
            val eventData = urlEvent?.getContentIfNotHandled()
            eventData?.let { uiController.openUrl(it) }
        }
    }

    /**
     * Setting loading to true before the observers are bound means the first delivery shows the
     * overlay.
     */
    private fun showFullScreenWebView() {
        host.navigationState.getLoading().value = true
        val binding = host.binding.overlayComponents
        val layoutParams = binding.loadingOverlayLayout.layoutParams
        // -1 is MATCH_PARENT, so the overlay fills its parent. Reassigning layoutParams applies
        // the new size.
        layoutParams.width = -1
        layoutParams.height = -1
        binding.loadingOverlayLayout.layoutParams = layoutParams
    }
}
