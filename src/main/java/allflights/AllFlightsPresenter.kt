/*
 * Turns user actions on the all-flights screen into tracking calls and navigation on the view
 * reached through component.view. onResume picks the login or profile screen from the auth state.
 * onBoundSelected asks the booking-state mapper which bookings a bound affects and sends
 * provisional or CO2-compensation states to PNR management. Otherwise it opens the bound's flight,
 * unless a booking's irregularity status is blocking and the feature flag is on. Quick-action
 * clicks build the sorted EvroRioUiModel list for a PNR through getBoundsForPnr and
 * BoundComparator.
 */
package allflights

import app.booking.BookingImpact
import app.booking3.Bound
import app.booking3.FlightBooking
import app.config2.FeatureFlags2
import app.flight.bound.BoundPhaseFilter
import app.flight.bounds.BookingStateMapper
import app.quickactions.ElementType2
import app.trips.EvroRioUiModel
import app.ui.base.ComponentHolder
import auth.AuthStateStream
import bookings.IrregularityStatusMapper

/**
 * Contains view state, logic and tracking operations related to the [AllFlightsView].
 *
 * @param trackingController manager to dispatch tracking events
 * @param authStateProvider provides the user authentication state
 * @param boundAdditionalInformationProvider provides the booking state for a bound
 * @param upcomingBookingsProvider provides all the upcoming bookings
 * @param bookingAnomalyProvider provides the irregularity state for a booking
 **/
class AllFlightsPresenter(
    private val trackingController: AllFlightsTracker,
    private val authStateProvider: AuthStateStream,
    private val boundAdditionalInformationProvider: BookingStateMapper,
    private val upcomingBookingsProvider: BoundPhaseFilter,
    private val featureConfig:  FeatureFlags2,
    private val bookingAnomalyProvider: IrregularityStatusMapper,
) : ComponentHolder<AllFlightsComponent>() {

    /**
     * Returns the first booking, in itemsAfterPhase order, that is also affected, or else the
     * first affected booking. For example, upcoming [B, C] and affected [A, B] give B, and
     * upcoming [C] gives A. The caller must pass a non-empty list, because first() throws on an
     * empty one.
     */
    private fun getRepresentativeBooking(
        bound: Bound,
        affectedBookings: List<FlightBooking>
    ): FlightBooking {
        val upcomingAffectedBookings =
            upcomingBookingsProvider.itemsAfterPhase(bound) intersect affectedBookings.toSet()
        return if (upcomingAffectedBookings.any()) upcomingAffectedBookings.first() else affectedBookings.first()
    }

    /**
     * Takes the view model's bounds for the PNR, sorts them by the last segment's flightLinkId and
     * keeps only each bound's firstLegId and lastFlightId.
     */
    private fun getBoundInfos(pnr: String): List<EvroRioUiModel> =
        component.view.viewModel.getBoundsForPnr(pnr)
            .sortedWith(BoundComparator())
            .map { EvroRioUiModel(it.firstLegId, it.lastFlightId) }

    /** Should be called when view resumes. */
    fun onResume() {
        component.view.apply {
            clearPendingSelection()
            trackingController.trackScreenOpened()
        }

        when {
            // The profile branch is checked only when the first condition fails, and when neither
            // matches no screen is opened.
            authStateProvider.isPnrWithFeature || authStateProvider.isUnauthenticated -> component.view.openLoginScreen()
            authStateProvider.isProfile -> component.view.openProfileScreen()
        }
    }

    /** Should be called when view pauses. */
    fun onPause() {
        trackingController.trackAdvertising()
        component.view.hideBottomBar()
    }

    fun onBoundSelected(bound: Bound) {
        // includeAllBookings = true asks the mapper for every booking on the bound, so the empty
        // check below sees all of them.
        val bookings = boundAdditionalInformationProvider.getBookingState(bound, includeAllBookings = true)
        val bookingsAffected = bookings.bookingsAffected

        /** No booking found -> do nothing */
        if (bookingsAffected.isEmpty()) return

        val isCancelled = bookings is BookingImpact.ProvisionalBooking

        /** Any booking is in provisional state => can't open details bound upcoming screen */
        if (isCancelled) {
            trackingController.trackBoundCancelled(bound)
            // This returns before the anomaly loop, so a provisional bound is never opened
            // directly.
            return component.view.openPnrManage(bound.tripPnr)
        }

        if (bookings is BookingImpact.Co2Compensation) {
            trackingController.trackBoundWarningShown()
            component.view.openPnrManage(bound.tripPnr)
            return
        }

        // It is computed once before the loop, so both open calls use the same flight sequence.
        // first() is reached only after the empty-list return above.
        val representativeBooking = getRepresentativeBooking(bound, bookingsAffected)

        /** Allow opening the bound */
        for (booking in bookingsAffected) {
            // The loop stops at the first blocking booking. Non-blocking bookings fall through to
            // the open call after the loop.
            val bookingStatus = bookingAnomalyProvider.resolveStatus(booking)

            // a blocking booking marks the bound as unavailable when the feature is enabled
            if (bookingStatus.isBlocking.not()) continue
            if (featureConfig.featureName) component.view.showBoundUnavailable(bound.journeyId)
            else component.view.openCyroZo(
                bound.journeyId,
                representativeBooking.flight.sequence
            )
            // This return keeps the open call after the loop from running a second time. With the
            // flag off, a blocking booking opens the same flight that the non-blocking path would.
            return
        }

        component.view.openCyroZo(bound.journeyId, representativeBooking.flight.sequence)
    }

    /** Should be called when close button is clicked. */
    fun onCloseClicked() {
        component.view.showEmptyState()
    }

    fun onBoundManageClicked(bound: Bound) {
        trackingController.trackBoundClicked(bound)
        component.view.clearPendingSelection()
        // A bound with a reservation expiry is managed by its tripPnr, and the others by
        // journeyId. The tracker's trackBoundClicked makes the same split.
        if (bound.reservationExpiryDateTime != null) component.view.openPnrManage(
            bound.tripPnr
        ) else component.view.openBoundManage(bound.journeyId)
    }

    fun onObtaFenClicked(boundId: String?) {
        if (boundId != null) component.view.showObtaFen(boundId)
    }

    fun onEvroRioClicked(bound: Bound) {
        trackingController.trackBoundPreview()
        component.view.showEvroRio(bound.journeyId)
    }

    fun onFooterClicked() {
        trackingController.trackRefresh()
        component.view.openBookingsPage()
    }

    fun onHeaderClicked() {
        trackingController.trackBoundCheckIn()
        component.view.openBookingsPage()
    }

    fun onBannerClicked() {
        trackingController.trackMilesLink()
        component.view.openRegisterBanner()
    }

    fun onExpandedChanged(isExpanded: Boolean) {
        trackingController.trackCardExpandChanged(isExpanded)
    }

    fun onAddMilesClicked() {
        trackingController.trackEvroRio()
        component.view.openAddMiles()
    }

    fun onRetryClicked() {
        trackingController.trackFooterClicked()
    }

    /**
     * Returns null only when a BOUND_ID is not found in the view model, and Unit in every other
     * case.
     */
    fun onQuickActionClicked(id: String, quickActionsElementType: ElementType2): Unit? =
        component.view.run {
            when (quickActionsElementType) {
                ElementType2.PNR -> showBoundsForPnr(id, getBoundInfos(id))
                ElementType2.BOUND_ID -> viewModel.findBoundById(id)?.let { bound ->
                    showBoundsForPnr(
                        bound.tripPnr,
                        getBoundInfos(bound.tripPnr)
                    )
                }
                else -> Unit
            }
        }

    fun onPnrClicked(pnr: String?) {
        if (pnr != null) component.view.openPnrDetails(pnr)
    }

    fun onTitleClicked() {
        trackingController.trackPageLoad()
        component.view.scrollToTop()
    }

    fun onBoundsExpandedChanged(isExpanded: Boolean) {
        trackingController.trackAddMilesExpandedChanged(isExpanded)
    }

    class BoundComparator : Comparator<Bound> {
        /**
         * Orders bounds by the last segment's flightLinkId in ascending natural order.
         */
        override fun compare(o1: Bound, o2: Bound): Int =
            compareValues(o1.lastSegment.flight.flightLinkId, o2.lastSegment.flight.flightLinkId)
    }
}
