/*
 * Connects the destination screen's host to NorriNoController. When a host is set, it binds the
 * toolbar title and starts observing view-model events and the loading and error flags. It passes
 * URI and destination-page calls on to the controller. onInitialized registers this presenter with
 * the controller, so that the controller's component.host is this presenter's host.
 */
package app.destination

import android.net.Uri
import app.ui.component.PluginHost
import app.ui.extensions.showIf
import app.webview.TitleIdMapper
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig

class NorriNoPresenter(
    val uiController: NorriNoController,
    private val toolbarConfigurator: ToolbarBinder,
    private val webViewTitleProvider: TitleIdMapper,
) : PluginHost<NorriNoHost>() {

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    /**
     * super.setHost runs first, so host is already set when updateToolbar and observeState read
     * it.
     */
    override fun setHost(host: NorriNoHost) {
        super.setHost(host)
        updateToolbar(host.isNorriNo)
        observeState()
    }

    fun openDestinationPage(destinationPageUrlType: DestinationPageUrlType) {
        uiController.openDestinationPage(destinationPageUrlType)
    }

    fun handleUri(uri: Uri): Boolean {
        return uiController.handleUri(uri)
    }

    private fun observeState() {
        with(host.navigationState) {
            // A null event, or one for which getContentIfNotHandled returns null, dispatches
            // nothing.
            events.observe(host.lifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { uiController.dispatchEvent(it) }
            }
            with(host.toolbarBinding.overlayBinding) {
                // Each LiveData value toggles its overlay view through showIf, tied to the host's
                // lifecycle owner.
                getLoading().observe(host.lifecycleOwner, loadingOverlayLayout::showIf)
                getErrorVisible().observe(host.lifecycleOwner, componentOverlayError::showIf)
            }
        }
    }

    /**
     * The title switches on isNorriNo. True gives the finder title, false the
     * recommender title.
     */
    private fun updateToolbar(isNorriNo: Boolean) {
        toolbarConfigurator.bind(
            binding = host.toolbarBinding.componentToolbar,
            configuration = ToolbarConfig(
                hasElevation = true,
                title = if (isNorriNo) {
                    webViewTitleProvider.mapTitle(TitleId.DESTINATION_FINDER)
                } else {
                    webViewTitleProvider.mapTitle(TitleId.DESTINATION_RECOMMENDER)
                },
            ),
        )
    }
}
