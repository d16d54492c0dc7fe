/*
 * Shows the irregularity top banner in a ComposeView and wires it to a view model and a
 * VelteRexController. attach sets the host and builds composeView. The composed content observes
 * the view model's state for drawing and its event stream for tracking. Technical and TravelInfo
 * differ only in which host view model they read, fetched lazily from the host on first use.
 * onInitialized registers this component with its controller.
 */
package app.irregular2

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.event.PublishEvent
import app.ui.component.PluginHost
import app.ui.entry.observeAsUiStateWithInitial
import banner.BannerUiModel
import banners.IrregularitiesTopBanner
import theme.AppTheme

abstract class VelteRexUiComponent(
    private var uiController: VelteRexController
) : PluginHost<VelteRexHost>() {

    /**
     * Base methods reach the controller through this method, which each subclass implements with
     * its own field.
     */
    protected abstract fun getUiController(): VelteRexController

    protected abstract val viewModel: BaseVelteRexViewModel
    /**
     * Set in attach; reading it before attach throws.
     */
    lateinit var composeView: ComposeView

    override fun onInitialized() {
        getUiController().setComponent(this)
    }

    private fun uiState(): LiveData<BannerUiModel> = viewModel.stateObservable

    private fun events(): LiveData<PublishEvent<VelteRexUiModel>> = viewModel.bannerObservable

    open fun attach(host: VelteRexHost) {
        // The host is set first because the lazy viewModel and the lifecycle effect inside the
        // content both read it.
        super.host = host
        composeView = ComposeView(host.activityContext)
        initComposeView()
    }

    private fun initComposeView() {
        composeView.setContent {
            AppTheme {
                val uiModel by uiState().observeAsUiStateWithInitial(BannerUiModel.default)
                // The link comes from the view model's current state. An empty url gives no click
                // handler, so the banner is not clickable.
                val url = viewModel.state.url
                val onUrlClick: (() -> Unit)? = if (url.isEmpty()) {
                    null
                } else {
                    // Keyed on this component and the url, so the click lambda is rebuilt only
                    // when the url changes.
                    remember(this@VelteRexUiComponent, url) {
                        { getUiController().onBannerClicked(url, viewModel.category) }
                    }
                }
                // Result of the last collapse toggle; while true, banner changes are not tracked
                var wasCollapseToggled by remember { mutableStateOf(false) }
                // The observer is created once per lifecycle owner. This lets it read the latest
                // uiModel without registering again.
                val currentUiModel by rememberUpdatedState(uiModel)
                // If host.lifecycleOwner changes, the effect runs again, and onDispose removes the
                // old observer.
                DisposableEffect(host.lifecycleOwner) {
                    val observer = Observer<PublishEvent<VelteRexUiModel>> { event ->
                        event?.getContentIfNotHandled()?.let {
                            if (!wasCollapseToggled) {
                                getUiController().onUiModelChanged(currentUiModel, viewModel.category)
                            }
                        }
                    }
                    events().observe(host.lifecycleOwner, observer)
                    onDispose { events().removeObserver(observer) }
                }
                // The collapse callback stores the toggle result, which the observer checks. The
                // reload lambda is remembered once per component.
                IrregularitiesTopBanner(
                    uiModel,
                    onUrlClick,
                    { wasCollapseToggled = viewModel.toggleBannerCollapsed() },
                    remember(this@VelteRexUiComponent) {
                        { viewModel.reload() }
                    }
                )
            }
        }
    }

    class Technical(
        private var uiController: VelteRexController
    ) : VelteRexUiComponent(uiController) {

        override val viewModel: BaseVelteRexViewModel by lazy { host.uiComponentViewModel }

        override fun getUiController(): VelteRexController = uiController
    }

    class TravelInfo(
        private var uiController: VelteRexController
    ) : VelteRexUiComponent(uiController) {

        override val viewModel: BaseVelteRexViewModel by lazy { host.messageViewModel }

        override fun getUiController(): VelteRexController = uiController
    }
}
