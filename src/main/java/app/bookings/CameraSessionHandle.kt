package app.bookings

import com.ixlelia.lhgroupapp.R

/** Layouts of the irregularity screen's flight card rows. */
object CameraSessionHandle {
    val itemIrregFlightCard: Int = R.layout.irreg_flight_card
}
