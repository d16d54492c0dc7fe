/*
 * Sets up the web view toolbar and wires view model state into the host UI. setHost first lets
 * super store the host, then binds the toolbar and starts observing. The toolbar title is
 * host.title, or otherwise the title mapped from titleId. It is hidden for MORE_CONTACT and
 * HELP_CENTER. URL load events are forwarded to WebViewUrlPresenter, and the loading and error
 * overlays follow their LiveData visibility.
 */
package app.oneid.webview

import android.net.Uri
import toolbar.CompactToolbarBinder
import toolbar.ToolbarConfig
import app.ui.component.PluginHost
import app.ui.extensions.showIf
import app.webview.TitleIdMapper
import com.ixlelia.lhgroupapp.foundation.android.TitleId

class WebViewToolbarComponent(
    val uiController: WebViewUrlPresenter,
    private val toolbarConfigurator: CompactToolbarBinder,
    private val webViewTitleProvider: TitleIdMapper,
) : PluginHost<WebViewHost>() {

    /**
     * The title is null, and so not shown, when titleId is MORE_CONTACT or HELP_CENTER, even if
     * host.title is set.
     */
    private fun configureToolbar() {
        // Needs host, so this is only called from setHost after super has set it.
        val toolbar = host.bookingComponents.componentToolbar
        val toolbarUtil = toolbarConfigurator
        toolbarUtil.bind(
            toolbar,
            ToolbarConfig(
                showCloseButton = true,
                title = (host.title ?: webViewTitleProvider.mapTitle(host.titleId)).takeIf { host.titleId.isTitleDisplayable },
            )
        )
    }

    /**
     * Returns true if the toolbar title is displayed for the given webpage.
     */
    private val TitleId.isTitleDisplayable: Boolean
        get() = this != TitleId.MORE_CONTACT && this != TitleId.HELP_CENTER


    private fun observeState() {
        host.viewModel.apply {
            // Only event content not yet handled is forwarded, so one load state is acted on once.
            events.observe(host.lifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.also { uiController.handleUrlState(it) }
            }
            with(host.bookingComponents.overlayComponents) {
                // Both overlays toggle visibility through showIf as their LiveData values change,
                // for as long as the host lifecycle allows.
                getLoading().observe(host.lifecycleOwner, loadingOverlayLayout::showIf)
                getErrorVisible().observe(host.lifecycleOwner, componentOverlayError::showIf)
            }
        }
    }

    override fun setHost(host: WebViewHost) {
        super.setHost(host)
        configureToolbar()
        observeState()
    }

    /**
     * Attaching here also passes this component on to the OAuth redirect handler through
     * WebViewUrlPresenter.
     */
    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    /**
     * A true result means the presenter or OAuth handler consumed the URI.
     */
    fun handleUri(uri: Uri): Boolean = uiController.handleUri(uri)
}
