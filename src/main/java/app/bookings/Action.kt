package app.bookings

import com.ixlelia.lhgroupapp.R

/** View types of the irregularity screen's flight card and text rows. */
object Action {
    val irregFlightCardItem: Int = R.layout.irreg_flight_card

    /** The text row (app.text's TextItem / IrregTextItem). */
    val f: Int = R.layout.item_text
}
