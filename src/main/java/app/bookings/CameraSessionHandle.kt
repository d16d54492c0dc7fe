package app.bookings

import com.ixlelia.lhgroupapp.R

/** Layouts of the irregularity screen's flight card and text rows. */
object CameraSessionHandle {
    val itemIrregFlightCard: Int = R.layout.irreg_flight_card

    /** The text row (app.text's TextItem / IrregTextItem). */
    val e: Int = R.layout.item_text
}
