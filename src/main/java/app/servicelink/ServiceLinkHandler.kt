/*
 * Turns a raw link string into navigation. The parser yields a typed ServiceLink, and a when over
 * its subtypes does one of three things: it navigates through one of two navigators, hands partner
 * links to the encrypted handler, or reports false for unknown links. Most branches act at once.
 * The check-in-open branch first looks up the upcoming flight asynchronously, then navigates on
 * the main thread; it keeps that subscription in a field so that a newer lookup or dispose()
 * cancels it. Shortcut branches record a tracking event before navigating, and lookup failures are
 * only logged.
 */
package app.servicelink

import app.destination2.BoardingPassGridAction
import app.destination2.BookingNavigation
import app.destination2.BoundIdDestination
import app.destination2.EmptyNavigation
import app.destination2.NavigationEvent
import app.destination2.NavigationTarget
import app.destination2.ReservationDestination
import app.destination2.CheckInDestination
import app.dispatch.DispatcherProvider
import app.flight.bounds.UpcomingCyroZoLookup
import app.messagecenter.MessageCenterTags
import app.navigation7.AppNavigator
import app.navigation6.NavigationRouter
import app.ui.config.VersionProvider
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.servicelink.ServiceLink
import com.ixlelia.lhgroupapp.servicelink.UnknownPaymentConfirmation
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import io.reactivex.rxjava3.disposables.Disposable
import logging.ErrorLog
import flight.model.FlightPhase
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import servicelinkapi.ServiceLinkHandlerContract
import servicelinkapi.ServiceLinkParser
import tracking.TrackingManager

class ServiceLinkHandler(
    private val navigator: NavigationRouter,
    private val serviceLinkParser: ServiceLinkParser,
    private val findUpcomingBoundIdAndFlightByMarketingFlightIdInteractor: UpcomingCyroZoLookup,
    private val coreSchedulers: DispatcherProvider,
    private val trackingManager: TrackingManager,
    private val encryptedServiceLinkHandler: EncryptedServiceLinkHandler,
    private val globalNavigator: AppNavigator,
    private val getMainAppIdInteractor: VersionProvider
) : ServiceLinkHandlerContract {

    /**
     * Holds the pending check-in lookup subscription. It is null until the first check-in-open
     * link arrives and is replaced by each later one.
     */
    private var disposable: Disposable? = null

    /**
     * Returns true for every recognised link, even when the work finishes later (the check-in
     * lookup) or only logs (an unknown payment type). Only ServiceLink.UnknownLink yields false.
     */
    override fun handle(link: String): Boolean {
        val serviceLink = serviceLinkParser.parse(link)
        Logger.log("Handle service link $serviceLink")

        when (serviceLink) {
            is ServiceLink.FlightDetailsLink -> handleFlightLink(serviceLink)

            is ServiceLink.CheckInOpenLink -> handleCheckInLink(serviceLink)

            is ServiceLink.ShortcutCheckInLink -> handleShortcutCheckIn(serviceLink)

            is ServiceLink.PerfectMomentAncillaryLink -> handleNotificationLink(serviceLink)

            is ServiceLink.ShortcutBoardingPassLink -> handleShortcutBoardingPass(serviceLink)

            is ServiceLink.PartnerLink -> encryptedServiceLinkHandler.handle(serviceLink)

            is ServiceLink.PaymentLink -> handlePaymentConfirmation(serviceLink)

            is ServiceLink.MyFlightsLink -> globalNavigator.navigate(NavigationEvent.MyFlights())

            is ServiceLink.EmptyManageMyBookingLink -> navigator.navigate(ReservationDestination.EmptyManageMyBooking(FragmentWayOfEntry.APP_LINK))

            is ServiceLink.EmptyCheckInLink -> navigator.navigate(EmptyNavigation(FragmentWayOfEntry.APP_LINK))

            is ServiceLink.BookLink -> navigateToMainApp()

            is ServiceLink.ContactLink -> navigator.navigate(NavigationTarget.Contact)

            is ServiceLink.FeedbackLink -> navigator.navigate(NavigationTarget.Feedback)

            is ServiceLink.PrivacyPolicyLink -> navigator.openConsentManagerStatement()

            is ServiceLink.CodeOfConductLink -> navigator.openCodeOfConduct()

            is ServiceLink.HomeLink -> navigator.navigate(NavigationEvent.Home)

            is ServiceLink.HelpCenterLink -> navigator.navigate(NavigationTarget.HelpCenter())

            is ServiceLink.MessageCenterLink -> navigator.openScreen(MessageCenterTags.className)

            is ServiceLink.MoreMenuLink -> navigator.openMenu()

            is ServiceLink.NorriNoLink -> navigator.navigate(NavigationEvent.DestinationPage(DestinationPageUrlType.NorriNoUri(serviceLink.uri)))

            is ServiceLink.TalteRioLink -> navigator.navigate(NavigationEvent.DestinationPage(DestinationPageUrlType.TalteRioUri(serviceLink.uri)))

            is ServiceLink.ProfileLink -> navigator.navigate(NavigationEvent.Profile)

            is ServiceLink.UnknownLink -> return false
        }
        return true
    }

    /**
     * Cancels the pending check-in lookup, if any, so that its success callback no longer opens
     * check-in. The field keeps the disposed subscription, and disposing it again has no effect.
     */
    override fun dispose() {
        disposable?.dispose()
    }

    /**
     * Each known payment subtype goes to its own navigator method with the same parameters and
     * confirmation type. An unknown subtype is written to ErrorLog and opens nothing, while handle
     * still returns true.
     */
    private fun handlePaymentConfirmation(paymentConfirmation: ServiceLink.PaymentLink) {
        when (paymentConfirmation) {
            is ServiceLink.PaymentLink.BookingPaymentLink -> navigator.openPaymentConfirmationScreen(paymentConfirmation.stringParameters, paymentConfirmation.paymentConfirmationType)

            is ServiceLink.PaymentLink.ManageMyBookingPaymentLink -> navigator.openPaymentConfirmation(paymentConfirmation.stringParameters, paymentConfirmation.paymentConfirmationType)

            is ServiceLink.PaymentLink.NotSpecifiedPaymentLink -> navigator.showPaymentConfirmation(paymentConfirmation.stringParameters, paymentConfirmation.paymentConfirmationType)

            is ServiceLink.PaymentLink.UnknownPaymentLink -> ErrorLog.log(UnknownPaymentConfirmation(paymentConfirmation.link))
        }
    }

    /**
     * Records the shortcut event first, then opens the boarding pass grid for the bound, flight
     * and count carried by the link.
     */
    private fun handleShortcutBoardingPass(serviceLink: ServiceLink.ShortcutBoardingPassLink) {
        trackingManager.trackShortcutBoardingPass()
        val destination = BoardingPassGridAction.BoardingPassGrid(serviceLink.boundId, serviceLink.flightId, serviceLink.count, FragmentWayOfEntry.SHORTCUT_BOARDING_PASS)
        navigator.navigate(destination)
    }

    /**
     * Book links ignore any data in the link itself, since nothing from serviceLink is passed in.
     */
    private fun navigateToMainApp() {
        // The booking search is opened with navigateAfterLogin false and no extras. Only the app id, taken
        // from versionCode, and the way of entry are passed.
        val destination = BookingNavigation.Search(navigateAfterLogin = false, popUpId = getMainAppIdInteractor.versionCode, bookingCriteria = null, wayOfEntry = FragmentWayOfEntry.APP_LINK)
        navigator.navigate(destination)
    }

    private fun handleCheckInLink(serviceLink: ServiceLink.CheckInOpenLink) {
        // Disposing the previous lookup first means only the most recent check-in link can
        // navigate. If two links arrive in quick succession, the first lookup's result is dropped.
        disposable?.dispose()
        // getUpcomingFlight resolves the link's flight id to a pair of bound id and flight, and
        // observeOn delivers it on the main thread before navigating. The flight object is reduced
        // to its id in the Pair passed to openCheckIn, and any error goes to ErrorLogConsumer.
        disposable = findUpcomingBoundIdAndFlightByMarketingFlightIdInteractor.getUpcomingFlight(serviceLink.flightId)
            .observeOn(coreSchedulers.mainThread)
            .subscribe({ toNavigate ->
                navigator.openCheckIn(
                    Pair(toNavigate.first, toNavigate.second.id),
                    FlightPhase.CHECKIN,
                    FragmentWayOfEntry.NOTIFICATION_CHECKIN_OPEN
                )
            }, ErrorLogConsumer)
    }

    /**
     * Uses the same track-then-navigate order as the boarding pass shortcut, opening check-in with
     * the check-in title and the shortcut way of entry.
     */
    private fun handleShortcutCheckIn(serviceLink: ServiceLink.ShortcutCheckInLink) {
        trackingManager.trackShortcutCheckIn()
        navigator.navigate(CheckInDestination(serviceLink.boundId, serviceLink.flightId, TitleId.CHECK_IN, FragmentWayOfEntry.SHORTCUT_CHECKIN))
    }

    private fun handleFlightLink(serviceLink: ServiceLink.FlightDetailsLink) {

        // FragmentWayOfEntry.fromValueOrDefault turns the raw string from the link into the value shared by
        // both navigation events below.
        val wayOfEntry = FragmentWayOfEntry.fromValueOrDefault(serviceLink.wayOfEntry)
        // Two events are sent in sequence through globalNavigator with the same ids and way of
        // entry: first the details event, then the flight details destination.
        globalNavigator.navigate(NavigationEvent.Details(bookingId = serviceLink.boundId, itineraryId = serviceLink.flightId, wayOfEntry = wayOfEntry))
        globalNavigator.navigate(BoundIdDestination.FlightDetails(serviceLink.boundId, serviceLink.flightId, wayOfEntry))
    }

    private fun handleNotificationLink(serviceLink: ServiceLink.PerfectMomentAncillaryLink) {

        // Unlike handleFlightLink, the raw string is mapped by the local table in mapWayOfEntry
        // rather than by FragmentWayOfEntry.fromValueOrDefault.
        val wayOfEntry = mapWayOfEntry(serviceLink.wayOfEntry)
        // The link's decisionId is passed as the segmentId of the details event.
        globalNavigator.navigate(
            NavigationEvent.Details(
                bookingId = serviceLink.boundId,
                itineraryId = serviceLink.flightId,
                segmentId = serviceLink.decisionId,
                wayOfEntry = wayOfEntry
            )
        )
        // After the details event, a reservation search is opened for the trip PNR and the
        // ancillary state from the same link.
        globalNavigator.navigate(ReservationDestination.Search(serviceLink.tripPnr, serviceLink.pmaState))
    }

    /**
     * Matches known ancillary names exactly and case-sensitively to their NOTIFICATION_-prefixed
     * values; any other string, including an empty one, gives FRAGMENT. For example,
     * "PERFECT_MOMENT_ANCILLARY_FIRST_BAG" becomes
     * NOTIFICATION_PERFECT_MOMENT_ANCILLARY_FIRST_BAG, while "perfect_moment_ancillary_first_bag"
     * falls through to FRAGMENT.
     */
    private fun mapWayOfEntry(wayOfEntry: String): FragmentWayOfEntry =
        when (wayOfEntry) {
            "PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS
            "PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS
            "PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP
            "PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE
            "PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO
            "PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION
            "PERFECT_MOMENT_ANCILLARY_FIRST_BAG" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_FIRST_BAG
            "PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS
            "PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT
            "PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS
            "PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS
            "PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR" -> FragmentWayOfEntry.NOTIFICATION_PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR
            else -> FragmentWayOfEntry.FRAGMENT
        }

    /**
     * Used as the error callback for the check-in lookup. The failure is only written to Logger,
     * and no screen is opened.
     */
    private companion object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            // Only the localized message is logged, not the stack trace. A throwable without a
            // message prints as "null" in this template.
            Logger.log("Error when finding bound id : ${it.localizedMessage}")
        }
    }
}
