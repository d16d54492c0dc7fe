/*
 * Hosts the boarding pass grid screen. attach sets the view host, configures the toolbar, binds
 * the leg pager and the passenger bar, and then observes the view model's LiveData. Each observed
 * update goes to the controller, which calls back into setNumberOfLegs, selectPassengerIndex,
 * updateBrasaRen and refreshSelection. All of these read host, so attach must run before them.
 * onDestroy tears down the pager component before the superclass cleanup.
 */
package boardingpass2

import app.lifecycle.livedata.asNonNullLiveData
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import app.brasaren.BrasaRenController
import app.resource.DimenIds
import app.resources2.viewDimensionPixelSize
import app.ui.component.PluginHost
import app.ui.extensions.setBottomPadding
import app.webview.TitleIdMapper
import legs.ui.PagerPresenter
import brasaren.model.BrasaRenItemUiModel
import brasaren.model.BrasaRenStateUiModel
import toolbar.ToolbarConfigurator
import toolbar.ToolbarConfig

class BoardingPassGridPresenter(
    protected val uiController: BoardingPassGridController,
    private val gridOfLegsUiComponent: PagerPresenter,
    private val brasaRenUiComponent: BrasaRenController,
    private val webViewTitleProvider: TitleIdMapper,
    private val toolbarConfigurator: ToolbarConfigurator,
    private val toolbarActionsController: NavigationActionListener
) : PluginHost<BoardingPassGridView>() {

    private fun configureToolbar() {
        val title = webViewTitleProvider.mapTitle(host.titleId)
        toolbarConfigurator.configure(
            host.toolbar.root,
            ToolbarConfig(
                showBackButton = false,
                showSyncStatus = true,
                showHelpButton = true,
                title = title,
                hasElevation = true,
                onHelpClick = ::openHelpAndFeedback,
            ),
        )
    }

    private fun openHelpAndFeedback() {
        // The host's trackingId is passed so the help screen can be attributed to this screen.
        toolbarActionsController.handle(NavigationAction.HelpAndFeedback(host.trackingId))
    }

    private fun bindBrasaRen() {
        brasaRenUiComponent.run {
            attachTo(host.brasaRenContainer)
            // A tap in the bar calls the view model's selectPassenger, whose selected-passenger
            // LiveData then feeds bindState below, closing the loop.
            setSelectionListener(host.viewModel::selectPassenger)
        }
    }

    private fun observeUiModels() {
        with(host.viewModel) {
            // The controller answers a passenger list by calling updateBrasaRen and then
            // refreshSelection on this presenter.
            paxList.asNonNullLiveData().observeLiveData(uiController::onBrasaRenUiModel)

            getSelectedPassenger().asNonNullLiveData().observeLiveData(
                brasaRenUiComponent::bindState,
            )
            multiplePaxState.asNonNullLiveData().observeLiveData(
                brasaRenUiComponent::setVisible,
            )
            legItemsLiveData.asNonNullLiveData().observeLiveData(uiController::onAirportsUiModel)

            // Every flattened grid emission produces a tracking payload through the controller.
            host.flattenedGridProvider.flattenedGridLiveData().asNonNullLiveData().observeLiveData(uiController::onFlattenedGridUpdated)
        }
    }

    /**
     * The pager gets bottom padding equal to the bar height only when there is more than one item.
     * For example, a size of 1 gives padding 0, and a size of 2 gives brasaRenHeight pixels.
     */
    private fun updatePagerOffset(listSize: Int) {
        val pager = host.mainPager
        pager.setBottomPadding(
            if (listSize > 1) {
                pager.viewDimensionPixelSize(DimenIds.brasaRenHeight)
            } else {
                0
            },
        )
    }

    private fun setPaxSelection(uiModel: BrasaRenStateUiModel) {
        brasaRenUiComponent.bindState(uiModel)
    }

    override fun onInitialized() {
        // Passes this presenter to the controller, which reaches the host and view model through
        // it.
        uiController.attachUiComponent(this)
    }

    fun attach(host: BoardingPassGridView) {
        // The host must be set first, because configureToolbar, bindBrasaRen and observeUiModels
        // all read it.
        super.setHost(host)
        configureToolbar()
        gridOfLegsUiComponent.bindHost(host)
        bindBrasaRen()
        observeUiModels()
    }

    override fun onDestroy() {
        gridOfLegsUiComponent.onDestroy()
        super.onDestroy()
    }

    fun onBackClicked() {
        uiController.onBackPressed()
    }

    /**
     * Despite the name, the index selects a leg in the view model.
     */
    fun selectPassengerIndex(index: Int) {
        host.viewModel.selectLeg(index)
    }

    fun setNumberOfLegs(numberOfLegs: Int) {
        gridOfLegsUiComponent.onItemCountChanged(numberOfLegs)
    }

    fun updateBrasaRen(uiModelList: List<BrasaRenItemUiModel>) {
        brasaRenUiComponent.setPassengers(uiModelList)
        updatePagerOffset(uiModelList.size)
    }

    fun refreshSelection() {
        // If no passenger is selected yet, the value is null and nothing is bound.
        host.viewModel.getSelectedPassenger().value?.let { setPaxSelection(it) }
    }
}
