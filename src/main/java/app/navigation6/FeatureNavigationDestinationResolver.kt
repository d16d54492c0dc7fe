package app.navigation6

import app.destination2.AccountDestination
import app.destination2.AddBookingDestination
import app.destination2.AirportDestination
import app.destination2.BoardingPassGridAction
import app.destination2.BookingNavigation
import app.destination2.BoundIdDestination
import app.destination2.CheckInDestination
import app.checkin2.CheckInFragmentArgs
import app.destination2.NavigationEvent
import app.destination2.NavigationTarget
import app.destination2.ReservationDestination
import androidx.navigation.ActionOnlyNavDirections
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import deeplink.DeeplinkRequest
import flights.noFlightId

/**
 * Resolves the feature destinations NavigationRouter does not route itself to actions of the main
 * nav graph (NavigationActions). A feature screen with no destination of its own opens the graph's
 * tagged screen, named by the event's class.
 */
class FeatureNavigationDestinationResolver(
    private val authStateProvider: auth.AuthStateStream,
) : BarcodeScanningStartedCallback<NavigationEvent> {

    override fun resolve(event: NavigationEvent): DeeplinkRequest {
        val actions = NavigationActions.factory
        val directions = when (event) {
            is NavigationEvent.Home -> actions.homeScreen()
            is NavigationEvent.MyFlights -> actions.myBookings(false)
            is NavigationEvent.Book -> actions.booking(null, false)
            is AccountDestination.Login -> actions.login()
            is AccountDestination.Welcome, is AccountDestination.WelcomeLogin -> ActionOnlyNavDirections(app.legacy.WelcomeNavTargets.welcomeScreen)
            is AccountDestination.Onboarding -> ActionOnlyNavDirections(app.legacy.WelcomeNavTargets.NEXT)
            // The startup chain's privacy step comes on a first launch: the privacy settings of the onboarding.
            is AccountDestination.PrivacySettings -> actions.privacySettings(com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason.ON_BOARDING)
            // Skipping the onboarding carousel leads home, and so does leaving the welcome outside the login flow.
            is NavigationEvent.Skip, is AccountDestination.Root -> actions.homeScreen()
            // The privacy settings' customization, saved after an update (as the first screen's consent), leads home.
            is NavigationEvent.NextScreen -> actions.homeScreen()
            // The onboarding's go-to-profile screen goes on to the login.
            is NavigationEvent.Next -> actions.login()
            // A booking is added by retrieving it with its code and a passenger's name; the trip then shows in All flights.
            // A signed-in member adds it to the profile instead (as the app link's booking, EncryptedServiceLinkHandler).
            is AddBookingDestination.AddBooking ->
                if (authStateProvider.isProfile()) actions.addBookingToProfile(null) else actions.destinationPicker(null, R.id.search)
            is NavigationEvent.Profile, is NavigationEvent.ProfileTab, is NavigationEvent.OneIdGoToProfile ->
                ActionOnlyNavDirections(R.id.bottom_nav_profile)
            // The More menu's settings entry (MoreRouteFactory.primaryRoute) opens the app's settings: the country switcher.
            is NavigationEvent.PrimaryRoute -> actions.settings()
            // The settings' region field opens the country chooser.
            is NavigationEvent.Region -> ActionOnlyNavDirections(R.id.dest_country_chooser)
            is NavigationEvent.Webview -> actions.webPage(event.url, event.screenTitleResId, null, null)
            // A page of the web site with its title (the baggage screens' links, the delayed baggage report) in the web page screen.
            is NavigationEvent.Params -> actions.webPage(event.url, event.titleId, null, null)
            // The flight's onboard Wi-Fi page (flight status' Wi-Fi link) in the web page screen.
            is NavigationEvent.Wifi -> actions.webContent(event.url)
            // A link of flight details' leg card (its onboard Wi-Fi link) in the web page screen.
            is NavigationEvent.Link -> actions.webContent(event.url)
            is NavigationEvent.DestinationPage -> actions.destinationPage(event.destinationPageUrlType)
            // An airport's security waiting times (a flight card's security waiting times link).
            is NavigationEvent.Airport -> actions.airportFlights(event.airportIata, event.boundId)
            // An airport's lounges (the airport services' lounge button).
            is AirportDestination.OpenIataCodeAction -> actions.loungeList(event.iataCode)
            // The baggage drop card's baggage dimensions button: the hand baggage dimensions page.
            is app.destination2.BoundAction.Dimensions -> actions.baggageDimensions()
            // A trip's voucher (the home screen's voucher box, the trip assistant).
            is app.destination2.DocumentDestination.Voucher -> actions.voucher(event.tripPnr)
            // A booking request of the destination finder's page opens the web booking it asks for.
            is NavigationEvent.BookingRequest -> actions.webBookingConfirmation(null, null, com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType.LH_HUB, event.webDradeMex)
            is NavigationEvent.Details -> actions.flightWithEntry(
                event.bookingId, event.itineraryId, UNKNOWN_FLIGHT_PHASE, event.wayOfEntry, event.segmentId
            )
            // A web link (flight status' in-flight entertainment link) in the web page screen.
            is NavigationEvent.WebLink -> actions.webContent(event.url)
            // Flight details' leg card: its in-flight entertainment page, the aircraft's inbound flight (rotations), its live map.
            is NavigationEvent.WebPage -> actions.webContent(event.url)
            is NavigationEvent.Rotations -> actions.operatingFlight(event.operatingAirline, event.operatingNumber, event.dateMillis, event.airportCityName, event.rootEntry)
            is NavigationEvent.FlightStatus -> actions.cysaTix(event.flightNumber, event.rootEntry)
            // The trip assistant's cards: the in-flight card's onboard portal page, the boarding card's carrier links.
            is NavigationEvent.Continue -> actions.webContent(event.url)
            is NavigationEvent.PrimaryUrl -> actions.webContent(event.url)
            is NavigationEvent.SecondaryUrl -> actions.webContent(event.url)
            is NavigationTarget.Contact -> actions.contactUs()
            is NavigationTarget.HelpCenter -> actions.support()
            is NavigationTarget.SupportPage -> actions.support()
            is NavigationTarget.Feedback -> actions.feedback(FeedbackOptionalParameters(emptyMap()))
            // The help page's contact button: the help centre for the page's booking.
            is app.destination2.PassengerDestination.Help -> actions.support(event.bookingId)
            is BookingNavigation.Search -> actions.booking(event.bookingCriteria, event.navigateAfterLogin)
            // Book this flight (flight status): the booking search for the flight's route and date.
            is NavigationEvent.Booking -> actions.booking(event.bookingCriteria, false)
            is BoundIdDestination.FlightDetails -> actions.flightDetails(event.bookingId, event.flightId)
            is NavigationEvent.FlightDetails -> actions.flightDetails(event.boundId, event.flightId)
            is BoundIdDestination.Open -> actions.flightDetails(event.boundId, event.flightId)
            // A bound's own screen (flight details' bound, a message about an irregular bound): the trip assistant, no flight chosen.
            is app.destination2.SearchDestination.Bound -> actions.flightWithEntry(event.boundId, noFlightId(), UNKNOWN_FLIGHT_PHASE, com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry.FRAGMENT)
            is app.destination2.SearchDestination.Open -> actions.flightWithEntry(event.boundId, noFlightId(), UNKNOWN_FLIGHT_PHASE, com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry.FRAGMENT)
            // A trip card of All flights opens the bound's flight details, no flight chosen.
            is NavigationEvent.ObtaFen -> actions.flightDetails(event.boundId, noFlightId())
            // Check-in of a bound's flight or of a booking code: the check-in web page.
            is CheckInDestination.ByFlight -> actions.checkIn(CheckInFragmentArgs(boundId = event.boundId, flightId = event.flightId, titleId = event.titleId, wayOfEntry = event.wayOfEntry))
            is app.destination2.TitledNavigation -> actions.checkIn(CheckInFragmentArgs(boundId = event.boundId, flightId = event.flightId, titleId = event.titleId))
            is CheckInDestination.ByPnr -> actions.checkIn(CheckInFragmentArgs(pnr = event.pnr, firstName = event.firstName, lastName = event.lastName, titleId = event.titleId, wayOfEntry = event.fragmentWayOfEntry))
            // A flight's bags (a baggage message, flight details' baggage link): the baggage screen.
            is NavigationEvent.Baggage -> actions.baggage(event.boundId, event.flightId, com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry.FRAGMENT)
            is NavigationEvent.CyroZo -> actions.baggage(event.boundId, event.flightId, com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry.FRAGMENT)
            // The trip assistant's welcome, baggage drop and landing cards' bags buttons.
            is app.destination2.BoundAction.Details -> actions.baggage(event.boundId, event.flightId, com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry.FRAGMENT)
            is BoardingPassGridAction.BoardingPassGrid -> actions.boardingPasses(event.boundId, event.flightId, event.wayOfEntry)
            is ReservationDestination.EmptyManageMyBooking -> actions.myBookings(false)
            // A booking's manage page: flight details' manage-booking button, and the app's managemybooking link
            // (a PMA notification's tap), whose handler passes the offer's PMA state as Search's second value.
            is ReservationDestination.ManageBooking -> actions.manageBooking(event.pnr)
            is ReservationDestination.Search -> actions.manageBooking(event.pnr, pmaNotificationState = event.lastName)
            // The inbound flight's date (yyyy-MM-dd) as the rotations screen reads it: its day's start in UTC.
            is NavigationEvent.CityDetails -> actions.operatingFlight(
                event.operatingAirline, event.operatingNumber,
                org.joda.time.LocalDate.parse(event.date).toDateTimeAtStartOfDay(org.joda.time.DateTimeZone.UTC).millis,
                event.cityName, event.rootEntry,
            )
            // The what's-new page (the More menu's ContentDestination.WhatsNewDestination), a server-driven page.
            is app.destination2.ContentDestination.WhatsNewDestination -> actions.draneFenPage(app.award.upgrade.PageKind.WhatsNewPage)
            // The membership's digital service card (the profile's service card widget).
            is app.destination2.ScreenDestination.ServiceCardDetails -> ActionOnlyNavDirections(R.id.dest_service_card)
            // Add a booking to the profile (manage booking's add-to-profile), its code and names filled in.
            is app.destination2.ScreenDestination.AddBookingToProfileScreen -> actions.addBookingToProfile(event.pnrCredentials)
            // A booking to enter with its credentials (manage booking's add for a guest): the booking retrieval, filled in.
            is app.destination2.ServiceDestination.ManageBookingCredentials -> actions.destinationPicker(event.credentials, R.id.search)
            // A bound's AI packing list (the packing-list teaser).
            is app.destination2.ScreenDestination.JalbeLixScreen -> actions.jalbeLix(event.boundId)
            // A booking added to the profile: the profile's trips in All flights.
            is app.destination2.ContentDestination.NavigateToAddBookingResult -> actions.myBookings(false)
            else -> actions.screen(event.javaClass.simpleName)
        }
        return DeeplinkRequest.NavGraphTarget(directions)
    }

    private companion object {
        /** The phase code sent when the event names no phase, as NavigationRouter sends it. */
        const val UNKNOWN_FLIGHT_PHASE = -1
    }
}
