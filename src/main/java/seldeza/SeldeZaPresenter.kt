/*
 * Plugin for the SeldeZa view. Once a host is attached, it configures the compact toolbar and
 * binds the loading and error overlays to the host's refresh view model. User actions go to
 * SeldeZaController. onInitialized registers this presenter with the controller, and onDestroy
 * notifies the controller before the base teardown.
 */
package seldeza

import app.resources3.ResourceIds
import app.ui.binding.rootString
import app.ui.component.PluginHost
import app.ui.extensions.showIf
import toolbar.CompactToolbarBinder
import toolbar.ToolbarConfig

class SeldeZaPresenter(
        val uiController: SeldeZaController,
        private val toolbarConfigurator: CompactToolbarBinder
) : PluginHost<SeldeZaView>() {

    private fun configureToolbar() {
        val toolbar = host.binding.componentToolbar
        // The back button calls navigateBackAndSync, the same path as navigateBack, so either way
        // a refresh is triggered before the host finishes.
        val systemBarConfig = ToolbarConfig(
                showBackButton = true,
                title = host.binding.rootString(ResourceIds.cash_upgrade_title),
                onBackButtonClick = uiController::navigateBackAndSync
        )
        toolbarConfigurator.bind(toolbar, systemBarConfig)
    }

    private fun bindState() {
        val presenter = host.navigationState
        val overlayLayout = host.binding.resultBinding
        val loadingLayout = overlayLayout.loadingOverlayLayout
        // Each emitted loading or errorVisible value goes to showIf on the matching overlay,
        // scoped to host.lifecycleOwner.
        presenter.loading.observe(host.lifecycleOwner, loadingLayout::showIf)
        val errorLayout = overlayLayout.componentOverlayError
        presenter.errorVisible.observe(host.lifecycleOwner, errorLayout::showIf)

    }

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    override fun attachHost(host: SeldeZaView) {
        super.attachHost(host)
        // Both helpers read host, so they run after super.attachHost.
        configureToolbar()
        bindState()
    }

    fun navigateBack() {
        uiController.navigateBackAndSync()
    }

    fun submit() {
        uiController.sendRequest()
    }

    override fun onDestroy() {
        // The controller is told first, so in-app messages resume before the base teardown.
        uiController.onDestroyed()
        super.onDestroy()
    }
}
