/*
 * Runs a booking irregularity screen for a BookingListView host. bind sets the host, fills the
 * list adapter's item callbacks, attaches pull-to-refresh and the BrineNor compose view, and
 * expands the app bar. onInitialized then registers this presenter with uiController and
 * subscribes to the host's booking state. Each state emission sets the toolbar title from the
 * booking's issue and rebinds the list with that state's screen. Item button taps are routed
 * through Boolean handlers to uiController navigation calls.
 */
package app.bookings

import androidx.recyclerview.widget.RecyclerView
import app.ui.component.PluginHost
import app.booking.anomaly.BookingIssue
import app.locale2.StringResources
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import app.resources3.ResourceIds
import com.google.android.material.appbar.CollapsingToolbarLayout
import irregular.IrregularStage
import app.irregular.model.IrregButtonAction
import app.ui.extensions.addComposeView
import brinenor.BrineNorUiComponent
import app.toggles.SwipeRefreshPresenter
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig

/**
 * The host is set only by bind. Every member that reads host, including onInitialized, needs bind
 * to have run first.
 */
class BookingListPresenter(
    protected val uiController: IrregularityActions,
    private val adapterUiComponent: IrregularStage,
    private val toolbarConfigurator: ToolbarBinder,
    private val pullToRefreshUiComponent: SwipeRefreshPresenter,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val stringProvider: StringResources,
    private val toolbarActionsController: NavigationActionListener
) : PluginHost<BookingListView>() {
    /**
     * Both lateinit fields are assigned only in onInitialized. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var collapsingToolbar: CollapsingToolbarLayout

    /**
     * host.savedState must be non-null here, because the !! throws NullPointerException otherwise.
     * The state subscription is started last, after the views are read and the adapter is bound.
     */
    override fun onInitialized() {
        uiController.attachUiComponent(this)
        recyclerView = this@BookingListPresenter.host.recyclerBinding.recyclerView
        collapsingToolbar = this@BookingListPresenter.host.toolbarComponent.collapsingToolbarLayout
        adapterUiComponent.bind(this@BookingListPresenter.host.recyclerView, this@BookingListPresenter.host.savedState!!)
        observeStatusChanges()
    }

    /**
     * The base teardown runs first, then pull-to-refresh is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        pullToRefreshUiComponent.onDestroy()
    }

    /**
     * setHost must come first, because setupAdapter and expandAppBar both read host.
     */
    fun bind(host: BookingListView) {
        super.setHost(host)
        setupAdapter(host)
        pullToRefreshUiComponent.bind(host)
        brineNorUiComponent.attach(host)
        expandAppBar()
    }

    /**
     * Places the BrineNor component's composeView into the app bar of the host's binding.
     * brineNorUiComponent.attach(host) has already run in bind.
     */
    private fun expandAppBar() {
        host.presenterState.appBar.addComposeView(
            brineNorUiComponent.composeView
        )
    }

    fun onScreenResumed() {
        uiController.onResume()
    }

    /**
     * The handlers without arguments accept any action, call one uiController method and return
     * true. For example, this one opens check-in.
     */
    private fun handleRetry(): Boolean {
        uiController.openCheckin()
        return true
    }

    private fun handleReload(): Boolean {
        uiController.openServiceCenter()
        return true
    }

    private fun handleReloadServiceCenter(): Boolean {
        uiController.openRefund()
        return true
    }

    private fun handleOpenHelp(): Boolean {
        uiController.openPassengersRights()
        return true
    }

    /**
     * Returns true and forwards boundId only for TargetBound. Any other action subtype makes no
     * call and returns false.
     */
    private fun handleOpenDetails(args: IrregButtonAction): Boolean {
        if (args is IrregButtonAction.TargetBound) {
            uiController.selectBoundForSearch(args.boundId)
            return true
        }
        return false
    }

    private fun handlePrimaryAction(args: IrregButtonAction): Boolean {
        if (args is IrregButtonAction.TargetBound) {
            uiController.selectBound(args.boundId)
            return true
        }
        return false
    }

    private fun handleNavigateToBound(args: IrregButtonAction): Boolean {
        if (args is IrregButtonAction.TargetBound) {
            uiController.selectBoundForEdit(args.boundId)
            return true
        }
        return false
    }

    /**
     * Only a CheckIn action is handled. Its boundId goes to selectBoundAndNotify.
     */
    private fun handleSecondaryAction(args: IrregButtonAction): Boolean {
        if (args is IrregButtonAction.CheckIn) {
            uiController.selectBoundAndNotify(args.boundId)
            return true
        }
        return false
    }

    /**
     * A BoardingPass action passes its boundId, sequence and count to openSolutionFlow unchanged.
     * Other subtypes return false.
     */
    private fun handleShowMessage(args: IrregButtonAction): Boolean {
        if (args is IrregButtonAction.BoardingPass) {
            uiController.openSolutionFlow(args.boundId, args.sequence, args.count)
            return true
        }
        return false
    }

    /**
     * Binds the recycler with the saved state, which must be non-null, and assigns every action
     * callback on the adapter's defaultState. Returns the same adapterUiComponent instance.
     */
    private fun setupAdapter(fragment: BookingListView): IrregularStage {
        val recyclerView = host.recyclerBinding.recyclerView
        adapterUiComponent.bind(recyclerView, host.savedState!!)

        val user = adapterUiComponent.defaultState

        // Each line fixes which uiController call an item action triggers; for example, the
        // check-in action reaches selectBoundAndNotify only for CheckIn.
        user.checkinAction = { handleSecondaryAction(it) }
        user.serviceCenterAction = { handleReloadServiceCenter() }
        user.passengersRightsAction = { handleReload() }
        user.flightIrregularitiesInformationAction = { handleRetry() }
        user.chatbotAction = { handlePrimaryAction(it) }
        user.searchForAlternatives = { handleOpenDetails(it) }
        user.travelByTrainAction = { handleOpenHelp() }
        user.boardingPassAction = { handleShowMessage(it) }
        user.refundAction = { handleNavigateToBound(it) }

        return adapterUiComponent
    }

    /**
     * Forwards the text unchanged to the adapter's counter.
     */
    fun showText(text: String) {
        adapterUiComponent.updateCounter(text)
    }

    /**
     * Each LiveData emission updates the title and then the list. The bound is selected by
     * host.searchText only after the observer is registered.
     */
    private fun observeStatusChanges() {
        host.bookingActions.getState().observeLiveData { bound ->
            when (bound.issue()) {
                BookingIssue.NONE -> showToolbarTitle(ResourceIds.AppBarTitle)
                BookingIssue.MISCONNECTED -> showToolbarTitle(ResourceIds.AppBarTitleMisconnected)
                BookingIssue.REBOOKING,
                BookingIssue.MISCONNECTED_WITH_REBOOKING,
                BookingIssue.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING -> showToolbarTitle(
                    ResourceIds.AppBarTitleReboked
                )

                BookingIssue.CANCELLED -> showToolbarTitle(ResourceIds.AppBarTitleCancelled)
                BookingIssue.MISCONNECTED_AND_CANCELLED -> showToolbarTitle(
                    ResourceIds.AppBarTitleMisconnectedAndCancelled
                )
            }
            // Runs after the title switch on every emission, so the list always reflects the
            // latest state.
            adapterUiComponent.bind(bound.screen)
        }
        host.bookingActions.selectBoundById(host.searchText)
    }

    /**
     * Builds a fresh ToolbarConfig on each call with the help button shown. The help lambda reads
     * host.searchText when clicked, not when built.
     */
    private fun showToolbarTitle(title: Int) {
        val collapsingToolbar =
            host.presenterState.componentCollapsingToolbar
        val config = ToolbarConfig(
            showHelpButton = true,
            title = this.stringProvider.getFormatted(title),
            onHelpClick = {
                this.toolbarActionsController.handle(
                    NavigationAction.HelpAndFeedback(
                        host.searchText
                    )
                )
            }
        )
        this.toolbarConfigurator.bind(collapsingToolbar, config)
    }
}
