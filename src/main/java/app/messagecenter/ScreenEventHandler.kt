/*
 * Turns a message center redirect into navigation. Reset and Status map straight to navigation
 * events, unsupported kinds show a toast, and Typed redirects are routed by notification type.
 * Some types first ask an injected lookup and wait for its RxJava result with blockingGet or
 * blockingFirst on the calling thread. In those cases handleEvent does not return until the lookup
 * yields a value, and an error from the lookup is rethrown to the caller.
 */
package app.messagecenter

import boardingpass.BoardingPassAvailability
import notifications2.NotificationType
import redirect.RedirectData
import messageCenter.HasIrregInteractor
import app.cyrozo.CyroZoChecker
import app.destination2.BoundIdDestination
import app.destination2.NavigationEvent
import app.destination2.ReservationDestination
import app.destination2.SearchDestination
import app.flight.bounds.BoundByIdInteractor
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import javax.inject.Inject
import ui.toast.ToastHelper

class ScreenEventHandler @Inject constructor(private val navigator: AppNavigator, private val hasBaggageInteractor: CyroZoChecker, private val hasIrregInteractor: HasIrregInteractor, private val hasBoardingPassesForBoundIdInteractor: BoardingPassAvailability, private val toastPresenter: ToastHelper, private val getBoundByIdInteractor: BoundByIdInteractor) {
    /**
     * Dispatches on the redirect subtype. The RedirectDataCompanion case gets the not-supported
     * toast instead of navigation.
     */
    fun handleEvent(data: RedirectData) {
        when (data) {
            is RedirectData.Reset -> {
                navigator.navigate(NavigationEvent.Reset())
            }

            is RedirectData.Typed -> {
                handleTypedEvent(data)
            }

            is RedirectData.Status -> {
                handleStatusEvent(data)
            }

            is RedirectData.RedirectDataCompanion -> {
                toastPresenter.showToast(ResourceIds.redirectNotSupported)
            }
        }
    }

    /**
     * A status redirect reroutes using only the bound id.
     */
    private fun handleStatusEvent(data: RedirectData.Status) {
        navigator.navigate(NavigationEvent.Reroute(data.boundId))
    }

    private fun handleTypedEvent(data: RedirectData.Typed) {
        when (data.status) {
            // Each of these types opens the flight details of the given bound and flight. The when
            // has no else branch, so a new NotificationType has to be placed in one of these lists
            // to be handled.
            NotificationType.DELAY_REMOVED, NotificationType.FLIGHT_NEXT_INFO, NotificationType.FLIGHT_REINSTATEMENT, NotificationType.CONNECTION_INFO_AT_RISK, NotificationType.CONNECTION_INFO_ACHIEVABLE, NotificationType.CONNECTION_INFO_UNACHIEVABLE, NotificationType.PAX_WAIT_LISTED, NotificationType.MBP_INFO, NotificationType.MBP_INFO_STDBY, NotificationType.WEB_CKI_INVITE, NotificationType.CANCELLATION, NotificationType.FLIGHT_CANCELLATION, NotificationType.BUS_SERVICE_CANCELLATION, NotificationType.TRAIN_SERVICE_CANCELLATION, NotificationType.ETD_CHANGE, NotificationType.DELAY_AFTER_CKI_CLOSE, NotificationType.DELAY_AFTER_CKI_CLOSE_UPDATE, NotificationType.DELAY_BEFORE_CKI_CLOSE, NotificationType.DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED, NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE, NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED, NotificationType.BUS_SERVICE_DELAY_AFTER_CKI, NotificationType.BUS_SERVICE_DELAY_DURING_CKI, NotificationType.BUS_SERVICE_DELAY_UPDATE_AFTER_CKI, NotificationType.BUS_SERVICE_DELAY_UPDATE_DURING_CKI, NotificationType.TRAIN_SERVICE_DELAY_AFTER_CKI, NotificationType.TRAIN_SERVICE_DELAY_DURING_CKI, NotificationType.TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI, NotificationType.TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI, NotificationType.GATE_CHANGE, NotificationType.DEPARTURE_GATE_CHANGED, NotificationType.FLIGHT_BAGGAGE_DELIVERY, NotificationType.FLIGHT_BAGGAGE_DELIVERY2, NotificationType.BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT, NotificationType.BAGGAGE_DELIVERY_TRAIN, NotificationType.BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT, NotificationType.BAGGAGE_DELIVERY_BUS, NotificationType.BAGGAGE_CLAIM, NotificationType.BAGGAGE_DELIVERY_STARTED, NotificationType.BAGGAGE_DELIVERY_STARTED_INTERMODAL -> {
                navigator.navigate(NavigationEvent.FlightDetails(data.boundId, data.flightId))
            }

            // Issues two navigations in order: flight details first, then BoundIdDestination.Open
            // for the same bound and flight with FragmentWayOfEntry.FRAGMENT.
            NotificationType.SEAT_CHANGE -> {
                navigator.navigate(NavigationEvent.FlightDetails(data.boundId, data.flightId))
                navigator.navigate(BoundIdDestination.Open(data.boundId, data.flightId, FragmentWayOfEntry.FRAGMENT))
            }

            // Both baggage notification types share the active-flight check in handleBaggageEvent.
            NotificationType.DIGITAL_BAGGAGE_RECEIPT, NotificationType.DELAYED_BAGGAGE -> {
                handleBaggageEvent(data)
            }

            NotificationType.BOARDING_OPEN -> {
                handleBoardingOpen(data)
            }

            // REBOOKING_INFO and OPR_TRAIN share the irregularity check in handleRebookingInfo.
            NotificationType.REBOOKING_INFO, NotificationType.OPR_TRAIN -> {
                handleRebookingInfo(data)
            }

            // These offer notifications open the reservation for the bound's trip PNR rather than
            // a flight screen.
            NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION, NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG, NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE, NotificationType.PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS, NotificationType.PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS, NotificationType.PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS, NotificationType.PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS, NotificationType.PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS, NotificationType.PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP, NotificationType.PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR, NotificationType.PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO, NotificationType.PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT -> {
                // blockingFirst waits for the first emitted bound. If the stream completes without
                // emitting one, RxJava throws NoSuchElementException here.
                navigator.navigate(ReservationDestination.Open(getBoundByIdInteractor.getBoundById(data.boundId).blockingFirst().tripPnr))
            }

            // Types with no redirect target, including UNKNOWN, only show the not-supported toast.
            NotificationType.OFFER_URL, NotificationType.OFFER_NOURL, NotificationType.CHECKIN_OPEN, NotificationType.LIVE_ACTIVITY, NotificationType.DELAYED_LUGGAGE, NotificationType.DELAYED_LUGGAGE_RUSHED, NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION, NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION_INPERSON, NotificationType.DELAYED_LUGGAGE_BUS_TRAIN, NotificationType.RECOMMENDATIONS_RESPONSE, NotificationType.UNKNOWN -> {
                toastPresenter.showToast(ResourceIds.redirectNotSupported)
            }
        }
    }

    /**
     * Opens the baggage screen when the flight is active in the bound, and falls back to flight
     * details otherwise.
     */
    private fun handleBaggageEvent(data: RedirectData.Typed) {
        if (hasBaggageInteractor.isFlightActiveInBound(data.boundId, data.flightId).blockingGet()) {
            navigator.navigate(NavigationEvent.Baggage(data.boundId, data.flightId))
        } else {
            navigator.navigate(NavigationEvent.FlightDetails(data.boundId, data.flightId))
        }
    }

    /**
     * Waits for the boarding-pass lookup, then opens the flight details of the bound and flight.
     */
    private fun handleBoardingOpen(data: RedirectData.Typed) {
        if (hasBoardingPassesForBoundIdInteractor.hasBoardingPass(data.boundId, data.flightId).blockingGet()) {
            navigator.navigate(NavigationEvent.FlightDetails(data.boundId, data.flightId))
        } else {
            navigator.navigate(NavigationEvent.FlightDetails(data.boundId, data.flightId))
        }
    }

    /**
     * Sends the user to search for the bound when it has an irregularity, and to flight details
     * otherwise. Only the bound id is passed to the check.
     */
    private fun handleRebookingInfo(data: RedirectData.Typed) {
        if (hasIrregInteractor.hasIrreg(data.boundId).blockingGet()) {
            navigator.navigate(SearchDestination.Open(data.boundId))
        } else {
            navigator.navigate(NavigationEvent.FlightDetails(data.boundId, data.flightId))
        }
    }
}
