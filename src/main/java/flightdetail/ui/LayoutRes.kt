package flightdetail.ui

import com.ixlelia.lhgroupapp.R

/** The layouts of the flight data page and its list items. */
object LayoutRes {
    val fragmentFlightDetails = R.layout.fragment_flight_details
    val MANAGE_BOOKING = R.layout.manage_booking_item
}
