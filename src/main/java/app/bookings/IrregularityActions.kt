/*
 * Turns irregularity screen events into navigation, chatbot openings and banner tracking calls on
 * the host reached through component. Link actions navigate through AppNavigator and then report
 * one tracking event each. Bound actions ask IrregularityViewModel to load a bound asynchronously
 * and act on it in the callback. onResume compares the screen's entry way with the one remembered
 * in the view model, so the entry-way handling runs only when the entry way has changed.
 */
package app.bookings

import tracking.banner.BannerTracker
import app.booking3.Bound
import app.destination2.NavigationEvent
import app.irregularity.mapper.IrregForChatBotDataMapper
import app.irregularity.screen.IrregularityLinkFactory
import app.navigation7.AppNavigator
import trackingdata.BoundTrackingDataMapper
import app.ui.base.ComponentHolder
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class IrregularityActions(
    private val navDirectionsFactory: IrregularityLinkFactory,
    private val trackingManager: BannerTracker,
    private val irregForChatBotDataMapper: IrregForChatBotDataMapper,
    private val navigator: AppNavigator,
    private val boundTrackingDataMapper: BoundTrackingDataMapper

) : ComponentHolder<BookingListPresenter>() {

    /**
     * Both are resolved lazily on first use, and both read the same component.host.
     */
    private val stateHolder: BookingListView by lazy { component.host }
    private val viewModel: IrregularityViewModel by lazy { component.host.bookingActions }

    fun openSolutionFlow(boundId: String, flightId: String, mbpCount: Int) {
        navigate(navDirectionsFactory.createWayOfEntry(boundId, flightId, mbpCount))
        trackingManager.onBannerClosed()
    }

    fun selectBound(boundId: String) {
        trackingManager.onBannerReset()
        // The chatbot opens only after the bound has loaded; if the load fails, the callback is
        // never called.
        viewModel.loadBound(boundId) { openChatbotWithBound(it) }
    }

    fun selectBoundAndNotify(boundId: String) {
        viewModel.loadBound(boundId) { notifyBoundSelected(it) }
    }

    fun openCheckin() {
        navigate(navDirectionsFactory.faqLink())
        trackingManager.onBannerPaused()
    }

    fun openServiceCenter() {
        navigate(navDirectionsFactory.moreContactLink())
        trackingManager.onBannerShown()
    }

    fun openPassengersRights() {
        // Calls the navigator directly rather than through the private navigate helper; both paths
        // make the same call.
        navigator.navigate(navDirectionsFactory.passengerRightsLink())
        trackingManager.onBannerRefreshed()
    }

    fun openRefund() {
        navigate(navDirectionsFactory.trainTravelLink())
        trackingManager.onBannerDismissed()
    }

    fun onResume() {
        handleWayOfEntry()
    }

    /**
     * An entry way equal to the stored one returns early, so the tracking call fires once per new
     * entry way rather than on every resume. Otherwise a rebooking-info notification entry is
     * tracked and the new entry way is stored.
     */
    private fun handleWayOfEntry() {
        when {
            isWayOfEntry(stateHolder.entryWay) -> return
            stateHolder.entryWay == FragmentWayOfEntry.NOTIFICATION_REBOOKING_INFO -> {
                trackingManager.onBannerOpened()
            }
        }
        viewModel.wayOfEntry = stateHolder.entryWay
    }

    private fun isWayOfEntry(wayOfEntry: FragmentWayOfEntry) =
        wayOfEntry == viewModel.wayOfEntry

    private fun notifyBoundSelected(bound: Bound) {
        trackingManager.onBannerResumed()
        // This is the flight id of the first booking (the flight the check-in opens for). It is
        // empty when there are no bookings.
        val flightNumber = bound.flightBookings.firstOrNull()
            ?.flight
            ?.id
            ?: ""
        component.host.showBookingDetails(bound.journeyId, flightNumber)
    }


    fun selectBoundForEdit(boundId: String) {
        viewModel.loadBound(boundId) {
            openSecondChatbotWithBound(it)
            // Tracking runs after the chatbot opens here, whereas selectBoundForSearch tracks
            // first; both use the same loaded bound.
            trackingManager.trackBannerUnbound(it.toTrackingData())
        }
    }

    fun selectBoundForSearch(boundId: String) {
        viewModel.loadBound(boundId) {
            trackingManager.trackBannerBound(it.toTrackingData())
            openChatbotWithBound(it)
        }
    }

    private fun Bound.toTrackingData() =
        boundTrackingDataMapper.map(this)

    private fun openChatbotWithBound(bound: Bound) {
        component.host.openChatbot(irregForChatBotDataMapper.toChatbotData(bound))
    }

    private fun openSecondChatbotWithBound(bound: Bound) {
        component.host.openChatbot(irregForChatBotDataMapper.toSecondChatbotData(bound))

    }

    private fun navigate(navDirections: NavigationEvent) {
        navigator.navigate(navDirections)
    }
}
