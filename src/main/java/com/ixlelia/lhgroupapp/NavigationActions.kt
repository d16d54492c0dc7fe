package com.ixlelia.lhgroupapp

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.checkin2.CheckInFragmentArgs
import app.messagecenter.MessageCenterTags
import boardingpass2.BoardingPassGridFragmentArgs
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * The directions of the main navigation graph: each names the destination to open and carries its
 * arguments under the keys the destination's arguments class reads.
 */
class NavigationActions private constructor() {

    fun booking(bookingCriteria: BookingCriteria?, navigateAfterLogin: Boolean): NavDirections =
        directions(R.id.flightSelect, "bookingCriteria" to bookingCriteria, "navigate_after_login" to navigateAfterLogin)

    fun bookNow(navigateAfterLogin: Boolean, scrollToTop: Boolean, pnr: String?, errorType: String?): NavDirections =
        directions(
            R.id.search,
            "navigate_after_login" to navigateAfterLogin,
            "scrollToTop" to scrollToTop,
            "pnr" to pnr,
            "errorOnAddingMiles" to errorType,
        )

    fun myBookings(navigateAfterLogin: Boolean): NavDirections =
        directions(R.id.search, "navigate_after_login" to navigateAfterLogin)

    fun homeScreen(): NavDirections = directions(R.id.vacationHome)

    fun menu(): NavDirections = directions(R.id.menu)

    fun search(): NavDirections = directions(R.id.search)

    fun startScreen(): NavDirections = directions(ActionIds.startDestination)

    fun dashboard(): NavDirections = directions(R.id.dest_dashboard)

    fun login(): NavDirections = directions(R.id.dest_login)

    fun settings(): NavDirections = directions(R.id.dest_settings)

    fun contactUs(): NavDirections = directions(R.id.dest_contact_us)

    /** The help centre; for a stored trip, with its bound's id (the booking's menu). */
    fun support(boundId: String? = null): NavDirections = directions(R.id.dest_support, "feedbackOptionalParameters" to null, "boundId" to boundId)

    /** The help and feedback page of a booking (a screen's help button for its bound). */
    fun help(bookingId: String): NavDirections = directions(R.id.dest_help, "bookingId" to bookingId)

    /** The help centre's trip picker: which trip the user needs help with. */
    fun zenteDex(): NavDirections = directions(R.id.dest_zente_dex)

    fun about(): NavDirections = directions(R.id.dest_about)

    /**
     * The PNR retrieval screen, which goes on to [destination]; from the start the back stack up
     * to the navigation start is dropped first.
     */
    fun destinationPickerFromStart(pnrCredentials: PNRCredentials?, destination: Int): NavDirections =
        directions(R.id.dest_pnr_retrieval_from_start, "pnrCredentials" to pnrCredentials, "destination" to destination)

    fun destinationPicker(pnrCredentials: PNRCredentials?, destination: Int): NavDirections =
        directions(R.id.dest_pnr_retrieval, "pnrCredentials" to pnrCredentials, "destination" to destination)

    fun webPage(url: String, titleId: TitleId, subtitle: String?, bullets: String?): NavDirections =
        directions(R.id.dest_sub_page, "URL" to url, "titleId" to titleId, "title" to subtitle, "body" to bullets)

    fun webContent(url: String): NavDirections = directions(R.id.dest_sub_page, "URL" to url, "titleId" to TitleId.DEFAULT)

    fun operatingFlight(
        operatingAirline: String,
        operatingNumber: String,
        dateMillis: Long,
        departureAirportCityName: String,
        rootEntry: RotationsRootEntry,
    ): NavDirections =
        directions(
            R.id.dest_rotations,
            "operatingAirline" to operatingAirline,
            "operatingNumber" to operatingNumber,
            "dateMillis" to dateMillis,
            "departureAirportCityName" to departureAirportCityName,
            "rootEntry" to rootEntry,
        )

    fun cysaTix(flightNumber: String, rootEntry: CysaTixRootEntry): NavDirections =
        directions(R.id.dest_cysa_tix, "flightNumber" to flightNumber, "rootEntry" to rootEntry)

    fun destinationPage(destinationPageUrlType: DestinationPageUrlType): NavDirections =
        directions(R.id.dest_norri_no_web_view, "destinationPageUrlType" to destinationPageUrlType)

    fun webBookingConfirmation(
        bookingCriteria: BookingCriteria?,
        paymentConfirmationString: String?,
        paymentConfirmationType: PaymentConfirmationType,
        webDradeMex: WebDradeMex?,
    ): NavDirections =
        directions(
            R.id.dest_booking_result,
            "bookingCriteria" to bookingCriteria,
            "paymentConfirmationString" to paymentConfirmationString,
            "paymentConfirmationType" to paymentConfirmationType,
            "webDradeMex" to webDradeMex,
        )

    fun paymentConfirmation(
        bookingCriteria: BookingCriteria?,
        paymentConfirmationString: String,
        paymentConfirmationType: PaymentConfirmationType,
    ): NavDirections = webBookingConfirmation(bookingCriteria, paymentConfirmationString, paymentConfirmationType, null)

    fun chatbot(entryData: ChatbotEntryData): NavDirections = directions(R.id.dest_chatbot, "entryData" to entryData)

    fun flightDetails(boundId: String, flightId: String): NavDirections =
        directions(R.id.dest_flight_detail, "boundId" to boundId, "flightId" to flightId)

    /**
     * The trip assistant opened from somewhere else: [flightPhase] is the phase code to show (-1
     * when unknown), [decisionId] the decision that led there, if any.
     */
    fun flightWithEntry(
        boundId: String,
        flightId: String,
        flightPhase: Int,
        wayOfEntry: FragmentWayOfEntry,
        decisionId: String? = null,
    ): NavDirections =
        directions(
            R.id.lorvato_lorva_to_fragment,
            "boundId" to boundId,
            "flightId" to flightId,
            "flightPhase" to flightPhase,
            "wayOfEntry" to wayOfEntry,
            "decisionId" to decisionId,
        )

    fun airportChooser(airportChooserCriteria: AirportChooserCriteria): NavDirections =
        directions(R.id.dest_airport_chooser, "airportChooserCriteria" to airportChooserCriteria)

    /**
     * The screen named by [screenTag]; [byTag] tells it that the tag came from a link. The message
     * center's tag (its deep link) has its own destination.
     */
    fun screen(screenTag: String, byTag: Boolean = false): NavDirections =
        directions(if (screenTag == MessageCenterTags.className) R.id.dest_message_center else R.id.dest_screen, "screenTag" to screenTag, "byTag" to byTag)

    fun privacySettings(reason: PrivacySettingsShowReason): NavDirections =
        directions(R.id.privacySettingsDestination, "privacy_settings_show_reason" to reason)

    /** The privacy settings as the user changes them later: the current choices, each saved as it is changed. */
    fun privacySettingsChange(): NavDirections = directions(R.id.dest_privacy_settings_change)

    fun airportFlights(airportIata: String, boundId: String): NavDirections =
        directions(R.id.dest_airport_flights, "airportIata" to airportIata, "boundId" to boundId)

    /** The lounges of an airport (the lounge list's arguments). */
    fun loungeList(iataCode: String): NavDirections = directions(R.id.dest_lounge_list, "iataCode" to iataCode)

    /** The hand baggage dimensions page (no arguments). */
    fun baggageDimensions(): NavDirections = directions(R.id.dest_baggage_dimensions)

    /** A trip's voucher (the voucher screen's arguments). */
    fun voucher(tripPnr: String): NavDirections = directions(R.id.dest_voucher, "tripPnr" to tripPnr)

    /** Add a booking to the profile, its code and passenger names filled in (profile.addbooking.AddBookingToProfileFragmentArgs). */
    fun addBookingToProfile(credentials: com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials?): NavDirections = directions(R.id.dest_add_booking_to_profile,
        "pnr" to credentials?.number, "firstName" to credentials?.firstName, "lastName" to credentials?.lastName)

    fun solleDorServices(boundId: String): NavDirections = directions(R.id.dest_solle_dor_services, "boundId" to boundId)

    fun feedback(feedbackOptionalParameters: FeedbackOptionalParameters): NavDirections =
        directions(R.id.dest_feedback, "feedbackOptionalParameters" to feedbackOptionalParameters)

    /** The boarding passes of a bound's flight (the boarding-pass grid's arguments). */
    fun boardingPasses(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry): NavDirections =
        Directions(R.id.lorvato_boarding_pass_fragment, BoardingPassGridFragmentArgs(boundId, flightId, wayOfEntry).toBundle())

    /** The bags of a bound's flight (the baggage screen's arguments). */
    fun baggage(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry): NavDirections =
        directions(R.id.belveLioFragment, "boundId" to boundId, "flightId" to flightId, "wayOfEntry" to wayOfEntry)

    /** The check-in web page (the check-in screen's arguments). */
    fun checkIn(args: CheckInFragmentArgs): NavDirections = Directions(R.id.dest_check_in, args.toBundle())

    /** The booking's manage page (the manage-booking screen's arguments: its RefX pages, the booking code, a PMA offer's state). */
    fun manageBooking(pnr: String, pmaNotificationState: String? = null): NavDirections = directions(R.id.dest_manage_booking,
        "paymentConfirmationType" to com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType.REF_X, "pnr" to pnr, "pmaNotificationState" to pmaNotificationState)

    /** A server-driven page of the app's own kind (the page screen's argument). */
    fun draneFenPage(pageKind: app.award.upgrade.PageKind): NavDirections = directions(R.id.dest_drane_fen_page, "pageKind" to pageKind.name)
    fun jalbeLix(boundId: String): NavDirections = directions(R.id.dest_jalbe_lix, "boundId" to boundId)

    private fun directions(destinationId: Int, vararg arguments: Pair<String, Any?>): NavDirections =
        Directions(destinationId, bundleOf(*arguments))

    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        val factory = NavigationActions()
    }
}
