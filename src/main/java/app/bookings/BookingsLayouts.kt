package app.bookings

import com.ixlelia.lhgroupapp.R

/** Layouts of the irregularity screen's rows. */
object BookingsLayouts {
    val IRREG_BUTTON: Int = R.layout.irreg_button

    val IRREG_FLIGHT_CARD: Int = R.layout.irreg_flight_card

    /** The text row (app.text's TextItem / IrregTextItem). */
    val ITEM_TEXT: Int = R.layout.item_text
}
