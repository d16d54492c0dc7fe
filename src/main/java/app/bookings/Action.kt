package app.bookings

import com.ixlelia.lhgroupapp.R

/** View types of the irregularity screen's flight card rows. */
object Action {
    val irregFlightCardItem: Int = R.layout.irreg_flight_card
}
