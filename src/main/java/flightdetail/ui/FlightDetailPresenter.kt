/*
 * Wires up the flight detail screen. bind stores the host view, attaches the legs pager and the
 * banner components to it, configures the toolbar and app bar, and starts observing the view
 * model. Leg counts and one-shot events from those observations go to FlightDetailController, and
 * banner states go to BannerUiComponent. Help clicks go to the navigation listener, and overflow
 * clicks go to the controller. Anything that reads host depends on bind having run first.
 */
package flightdetail.ui

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import anomaly.SevereAnomalyBannerUiComponent
import app.banner4.BannerUiComponent
import app.lifecycle.livedata.asNonNullLiveData
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import app.resources2.viewString
import app.ui.component.PluginHost
import app.ui.extensions.addComposeView
import app.ui.extensions.addComposeViewWithScrollingPolicy
import appbar.AppBarLayoutConfigurator
import banner.BannerUiModel
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailController
import flight.details.ui.FlightDetailsGridUiModel
import legs.ui.PagerPresenter
import brinenor.BrineNorUiComponent
import toolbar.ToolbarConfigurator
import toolbar.ToolbarConfig

class FlightDetailPresenter(
    private val uiController: FlightDetailController,
    private val gridOfLegsUiComponent: PagerPresenter,
    private val severeAnomalyBannerUiComponent: SevereAnomalyBannerUiComponent,
    private val bannerUiComponent: BannerUiComponent,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val appBarLayoutConfigurator: AppBarLayoutConfigurator,
    private val toolbarConfigurator: ToolbarConfigurator,
    private val toolbarActionsController: NavigationActionListener
) : PluginHost<FlightDetailView>() {

    val controller: FlightDetailController
        get() = uiController

    private fun configureAppBar() {
        appBarLayoutConfigurator.configure(host.toolbar, host.appBar)
    }

    private fun setupBanners(view: FlightDetailView) {
        view.binding.appBarLayout.apply {
            // Indices 1 and 2 fix where these two banners sit inside the app bar layout.
            addComposeView(brineNorUiComponent.composeView, 1)
            addComposeView(severeAnomalyBannerUiComponent.composeView, position = 2)
        }
    }

    private fun setupToolbar() {
        toolbarConfigurator.configure(
            host.toolbar.root,
            ToolbarConfig(
                showSyncStatus = true,
                showLogo = true,
                title = title,
                showHelpButton = true,
                onHelpClick = { sendToolbarAction() },
                showOverflowButton = true,
                onOverflowClick = ::onOverflowButtonClicked,
            ),
        )
    }

    private fun sendToolbarAction() {
        toolbarActionsController.handle(
            NavigationAction.HelpAndFeedback(host.title),
        )
    }

    /**
     * The title is resolved on every access through host.appBar, so it needs a bound host.
     */
    private val title: String
        get() = host.appBar.viewString(app.resources.R.string.inflight_and_transit_help_title)

    private fun observeFlightDetail() {
        val vm = host.gridOfLegsViewModel
        // Only non-null, changed leg counts reach the controller. For example, if a new grid model
        // keeps flightAdapterCount at 3 after a 3, updateLegCount is not called again.
        vm.getUiModelLive().asNonNullLiveData()
            .map(::getNumberOfLegs)
            .distinctUntilChanged()
            .observe(host.lifecycleOwner, controller::updateLegCount)

        // Events are unwrapped with getContentIfNotHandled, so content that was already consumed
        // yields null and is skipped.
        vm.events.observeLiveData { it.getContentIfNotHandled()?.let(controller::handleEvent) }
        vm.bannerState.observeLiveData(::showBannerMessage)
    }

    private fun getNumberOfLegs(flightDetailsGridUiModel: FlightDetailsGridUiModel) =
        flightDetailsGridUiModel.flightAdapterCount

    private fun showBannerMessage(bannerUiModel: BannerUiModel) {
        // hideBanner is passed as the dismiss callback, so closing the banner routes back through
        // the view model.
        bannerUiComponent.displayBanner(bannerUiModel, host.gridOfLegsViewModel::hideBanner)
    }

    private fun onOverflowButtonClicked() {
        val vm = host.gridOfLegsViewModel
        // If the grid model has not emitted a value yet, the click does nothing. Otherwise the
        // current model's boundId is sent.
        vm.getUiModelLive().value?.let { controller.selectBound(it.boundId) }
    }

    override fun onInitialized() {
        // Once PluginHost reports initialization, this presenter registers itself with the
        // controller.
        controller.attachUiComponent(this)
    }

    override fun onDestroy() {
        // The pager component is torn down before the base class's own destroy logic runs.
        gridOfLegsUiComponent.onDestroy()
        super.onDestroy()
    }

    fun onBackClicked() {
        controller.onRetry()
    }

    fun selectLeg(index: Int) {
        host.gridOfLegsViewModel.setSelectedIndex(index)
    }

    fun onPagerSizeChanged(pagerSize: Int) {
        gridOfLegsUiComponent.onItemCountChanged(pagerSize)
    }

    fun bind(host: FlightDetailView) {
        // setHost has to come first, because every step after it reads host.
        setHost(host)
        gridOfLegsUiComponent.bindHost(host)
        severeAnomalyBannerUiComponent.bind(host)
        brineNorUiComponent.attach(host)
        host.binding.appBarLayout.addComposeViewWithScrollingPolicy(bannerUiComponent)
        setupToolbar()
        configureAppBar()
        observeFlightDetail()
        setupBanners(host)
    }
}
