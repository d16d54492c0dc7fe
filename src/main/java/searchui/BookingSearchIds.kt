package searchui

import bookingres.R

/**
 * Resource ids of the booking search: its navigation destination and actions, the trip type
 * selector buttons (current and legacy selector) and the view type of a multi-stop leg row.
 */
object BookingSearchIds {
    val paymentConfirmationFragment = R.id.paymentConfirmationFragment
    val actionSearchBookingFragmentToBookingResultFragment = R.id.action_searchBookingFragment_to_bookingResultFragment
    val navigateUp = R.id.booking_search_navigate_up

    val oneWayTripType = R.id.oneWayTripType
    val returnTripType = R.id.returnTripType
    val multiStopTripType = R.id.multiStopTripType
    val legacyOneWayTripType = R.id.legacyOneWayTripType
    val legacyReturnTripType = R.id.legacyReturnTripType

    val multistopItem = R.id.multistopItem
}
