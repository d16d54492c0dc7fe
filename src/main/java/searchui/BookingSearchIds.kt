package searchui

import bookingres.R

/**
 * Resource ids of the booking search: its navigation destination and actions, the trip type
 * selector buttons (current and legacy selector) and the view type of a multi-stop leg row. The
 * payment confirmation is the booking result screen (dest_booking_result of the main nav graph,
 * which has no actions, so the search-to-result action navigates by that destination id).
 */
object BookingSearchIds {
    val paymentConfirmationFragment = R.id.dest_booking_result
    val actionSearchBookingFragmentToBookingResultFragment = R.id.dest_booking_result
    val navigateUp = R.id.booking_search_navigate_up
    val noFlightsMessage = R.id.booking_search_no_flights_message

    val oneWayTripType = R.id.oneWayTripType
    val returnTripType = R.id.returnTripType
    val multiStopTripType = R.id.multiStopTripType
    val legacyOneWayTripType = R.id.legacyOneWayTripType
    val legacyReturnTripType = R.id.legacyReturnTripType

    val multistopItem = R.id.multistopItem
}
