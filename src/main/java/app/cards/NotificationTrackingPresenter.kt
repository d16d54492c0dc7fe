/*
 * Turns pager events and card binding for a trip's flight cards into view model updates and
 * analytics calls. bindCard is the main path: it scrolls to the card, tracks its display, finds
 * the current flight among the bound's bookings and reports how the screen was entered, such as
 * through a tapped notification. The view model holds the shared state. Its isVisible flag lets
 * the first card load run once, and its stored way of entry stops the same entry from being
 * tracked again. Scroll callbacks set the component's settling flag and the selected card, and a
 * nearly finished page swipe also starts the first load.
 */
package app.cards

import app.tracking3.TrackingEvents
import app.tracking5.ScreenRoute
import androidx.viewpager.widget.ViewPager
import app.ui.base.ComponentHolder
import app.booking3.Flight
import tracking.BoundTrackingData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.locale2.lazyNone as lazyValue
import app.fastlane.ui.FastLaneTrackingMapper
import livenotification.FlightStatusMapper
import livenotification.TravelStatusMapper
import app.dorvoro.LorvaToViewModel
import java.util.Locale

/**
 * Holds a TripCardsPresenter as its component and reaches the host and view model through it; the
 * four constructor dependencies are used only to send tracking events.
 */
class NotificationTrackingPresenter(
    private val trackingManager: TrackingEvents,
    private val fastLaneTrackingParamsMapper: FastLaneTrackingMapper,
    private val liveNotificationFlightStatusMapper: FlightStatusMapper,
    private val liveNotificationJourneyStatusMapper: TravelStatusMapper,
) : ComponentHolder<TripCardsPresenter>() {

    /**
     * Read through component.host, so the component must be set before host, or any method that
     * uses it, is read.
     */
    private val host: TripCardsHost by lazyValue {
        component.host
    }

    /**
     * The host's tripComponent, used here as the view model; it keeps the first-load flag, the
     * stored way of entry, the card streams and the current flight number.
     */
    private val viewModel: LorvaToViewModel by lazyValue {
        component.host.tripComponent
    }

    /**
     * Runs the first load only while isVisible is false: it starts the host's time-tick reloads,
     * loads the cards for the host's boundId, then sets the flag. Later calls from onPageScrolled
     * or bindCard return at once until isVisible is set back to false.
     */
    private fun prepareFirstLoad() {
        if (!viewModel.isVisible) {
            with(component.host) {
                reloadCardsOnTimeTicks()
                cardsFactory.load(boundId)
                // Set only after loading has started, so if the load throws, the flag stays false
                // and the next call tries again.
                viewModel.isVisible = true
            }
        }
    }

    /**
     * Sends the card screen event with the bound's tracking data plus fast-lane parameters from
     * the latest UI model; if the stream holds no value yet, an empty map is sent instead.
     */
    private fun trackVisibleCard(visibleCard: FlightCard, trackingData: BoundTrackingData) {
        trackingManager.trackLorvaToCard(
            ScreenRoute.LorvaToCard,
            trackingData,
            viewModel.lorvaToUiModelStream.value?.let { uiModel ->
                fastLaneTrackingParamsMapper.trackingData(uiModel.isVisible, uiModel.freeOfCharge)
            } ?: emptyMap()
        )
    }

    /**
     * Reports the compact live activity with the journey and flight statuses as readable words.
     * Each mapped value's toString is lowercased with Locale.ROOT, so the device language cannot
     * change the letters, and underscores become spaces; for example, a value printing as ON_TIME
     * is sent as "on time".
     */
    private fun trackLiveCompact(flight: Flight) {
        trackingManager.trackCompactLiveActivity(
            liveNotificationJourneyStatusMapper.map(flight).toString().lowercase(Locale.ROOT).replace("_", " "),
            liveNotificationFlightStatusMapper.map(flight).toString().lowercase(Locale.ROOT).replace("_", " ")
        )
    }
    /**
     * Uses the same status formatting as trackLiveCompact, sent as the expanded live activity
     * event.
     */
    private fun trackLiveExpanded(flight: Flight) {
        trackingManager.trackExpandedLiveActivity(
            liveNotificationJourneyStatusMapper.map(flight).toString().lowercase(Locale.ROOT).replace("_", " "),
            liveNotificationFlightStatusMapper.map(flight).toString().lowercase(Locale.ROOT).replace("_", " ")
        )
    }

    /**
     * Tracks how the screen was entered only when the host's way of entry differs from the one
     * stored in the view model, then stores it, so binding the card again for the same entry sends
     * nothing.
     */
    private fun trackNotificationAction(flight: Flight?, trackingData: BoundTrackingData) {
        if (isCurrentWayOfEntry(host.wayOfEntryFragment).not()) {
            // Entries without a branch here fall into else and track nothing, but they are still
            // stored below.
            when (host.wayOfEntryFragment) {
                FragmentWayOfEntry.NOTIFICATION_GATE_CHANGE,
                FragmentWayOfEntry.NOTIFICATION_DEPARTURE_GATE_CHANGED -> trackingManager.trackClickGateChangeNotification(trackingData)

                // Every delay entry, including bus and train service delays, sends the same ETD
                // change event with the bound's tracking data.
                FragmentWayOfEntry.NOTIFICATION_ETD_CHANGE,
                FragmentWayOfEntry.NOTIFICATION_DELAY_AFTER_CKI_CLOSE,
                FragmentWayOfEntry.NOTIFICATION_DELAY_AFTER_CKI_CLOSE_UPDATE,
                FragmentWayOfEntry.NOTIFICATION_DELAY_BEFORE_CKI_CLOSE,
                FragmentWayOfEntry.NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
                FragmentWayOfEntry.NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_UPDATE,
                FragmentWayOfEntry.NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
                FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_DELAY_AFTER_CKI,
                FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_DELAY_DURING_CKI,
                FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_DELAY_UPDATE_AFTER_CKI,
                FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
                FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_DELAY_AFTER_CKI,
                FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_DELAY_DURING_CKI,
                FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI,
                FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI-> trackingManager.trackClickEtdChangeNotification(trackingData)

                // Flight, bus and train cancellations are all reported as one cancellation event.
                FragmentWayOfEntry.NOTIFICATION_CANCELLATION,
                FragmentWayOfEntry.NOTIFICATION_FLIGHT_CANCELLATION,
                FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_CANCELLATION,
                FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_CANCELLATION-> trackingManager.trackClickFlightCancellationNotification(trackingData)

                FragmentWayOfEntry.NOTIFICATION_CHECKIN_OPEN -> trackingManager.trackClickCheckInOpenNotification()
                FragmentWayOfEntry.NOTIFICATION_DELAY_REMOVED -> trackingManager.trackClickDelayRemovedNotification()
                FragmentWayOfEntry.NOTIFICATION_MBP_INFO -> trackingManager.trackClickMbpInfoNotification()
                FragmentWayOfEntry.NOTIFICATION_MBP_INFO_STDBY -> trackingManager.trackClickMbpInfoStdbyNotification()
                FragmentWayOfEntry.NOTIFICATION_FLIGHT_NEXT_INFO -> trackingManager.trackClickFlightNextInfoNotification()
                FragmentWayOfEntry.NOTIFICATION_FLIGHT_REINSTATEMENT -> trackingManager.trackClickFlightReinstatementNotification()
                FragmentWayOfEntry.NOTIFICATION_CONNECTION_AT_RISK -> trackingManager.trackClickConnectionInfoAtRisk()
                FragmentWayOfEntry.NOTIFICATION_CONNECTION_ACHIEVABLE -> trackingManager.trackClickConnectionInfoAchievable()
                FragmentWayOfEntry.NOTIFICATION_CONNECTION_UNACHIEVABLE -> trackingManager.trackClickConnectionInfoUnachievable()
                FragmentWayOfEntry.NOTIFICATION_BAGGAGE_CLAIM -> trackingManager.trackClickBaggageClaimNotification()
                FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY,
                FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY2 -> trackingManager.trackClickBaggageDeliveryNotification()

                FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY_STARTED,
                FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY_STARTED_INTERMODAL -> trackingManager.trackClickBaggageDeliveryStartedNotification(trackingData)

                FragmentWayOfEntry.NOTIFICATION_PAX_WAIT_LISTED -> trackingManager.trackClickPaxWaitListedNotification()
                FragmentWayOfEntry.NOTIFICATION_WEB_CKI_INVITE -> trackingManager.trackClickWebCkiInviteNotification()
                FragmentWayOfEntry.NOTIFICATION_OFFER_NO_URL -> trackingManager.trackClickOfferNoUrlNotification()

                // Offer events also carry the decision id reported by the host.
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_FIRST_BAG -> trackingManager.trackClickPmaFirstBagNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION -> trackingManager.trackClickPmaAdvanceSeatReservationNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE -> trackingManager.trackClickPmaSeldeZaNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS -> trackingManager.trackClickPmaExtraLegroomSeatNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS -> trackingManager.trackClickPmaPreferredZoneSeatNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS -> trackingManager.trackClickPmaBusinessClassExtraSpaceSeatNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS -> trackingManager.trackClickPmaEconomyLegroomSeatNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS -> trackingManager.trackClickPmaCompensaidNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP -> trackingManager.trackClickPmaLoungePassNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR -> trackingManager.trackClickPmaLuggageTransportationNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO -> trackingManager.trackClickPmaRensaLixNotification(host.decisionId)
                FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT -> trackingManager.trackClickPmaLannetixTeaserNotification(host.decisionId)

                // Live activity entries need the flight found in bindCard; when no booking matched
                // the current flight number, flight is null and nothing is sent.
                FragmentWayOfEntry.NOTIFICATION_LIVE_COMPACT -> flight?.let(::trackLiveCompact)
                FragmentWayOfEntry.NOTIFICATION_LIVE_EXPANDED -> flight?.let(::trackLiveExpanded)
                else -> {}
            }
            // Stored after the when, whichever branch ran; this is what keeps the check above from
            // tracking the same entry twice.
            viewModel.setWayOfEntry(host.wayOfEntryFragment)
        }
    }

    /**
     * True when the given entry equals the one last stored in the view model.
     */
    private fun isCurrentWayOfEntry(wayOfEntry: FragmentWayOfEntry) =
        wayOfEntry == viewModel.getWayOfEntry()

    /**
     * Other transitions, such as dragging straight to idle or idle to dragging, leave settling
     * unchanged.
     */
    fun onPageScrollStateChanged(previousState: Int, state: Int) {
        // dragging into settling marks the cards as settling, settling into idle clears it
        if (previousState == ViewPager.SCROLL_STATE_DRAGGING &&
            state == ViewPager.SCROLL_STATE_SETTLING
        ) {
            component.settling = true
        } else if (previousState == ViewPager.SCROLL_STATE_SETTLING &&
            state == ViewPager.SCROLL_STATE_IDLE
        ) {
            component.settling = false
        }
    }

    /**
     * positionOffset is the fraction of the next page shown, so above 0.99 the swipe is treated as
     * done and the first load starts. This fires on many scroll frames, and it relies on the
     * isVisible guard in prepareFirstLoad to load only once.
     */
    fun onPageScrolled(positionOffset: Float) {
        if (positionOffset > 0.99f) {
            prepareFirstLoad()
        }
    }

    /**
     * Only user swipes update the selected card in the view model; when scrolledByUser is false,
     * the selection is left as it is.
     */
    fun onPageSelected(position: Int, scrolledByUser: Boolean) {
        if (scrolledByUser) {
            viewModel.selectCardAt(position)
        }
    }

    /**
     * Binds the card the screen should show, in a fixed order: find its position, scroll to it,
     * track the card, look up the flight, then track the way of entry.
     */
    fun bindCard(visibleCard: FlightCard, boundTrackingData: BoundTrackingData) {
        val cardIndex = host.tripComponent.cardPosition(visibleCard)
        component.scrollToCard(cardIndex)
        trackVisibleCard(visibleCard, boundTrackingData)
        // Takes the first booking in the current bound whose flight number equals the view model's
        // current flight number; the result is null when the stream holds no bound or no booking
        // matches.
        val flight = viewModel.boundStream.value?.flightBookings?.firstOrNull { booking ->
            booking.flight.flightNumber == viewModel.currentFlightNumber
        }?.flight
        trackNotificationAction(flight, boundTrackingData)

        // The first card loads here directly; every other position waits for onPageScrolled to
        // pass 0.99.
        if (cardIndex == 0) {
            prepareFirstLoad()
        }
    }
}
