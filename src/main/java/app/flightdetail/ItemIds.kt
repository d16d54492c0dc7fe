package app.flightdetail

import com.ixlelia.lhgroupapp.R

/** View types of the flight data page's list items. */
object ItemIds {
    val MANAGE_BOOKING = R.layout.manage_booking_item
}
