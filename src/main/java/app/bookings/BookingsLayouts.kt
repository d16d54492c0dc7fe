package app.bookings

import com.ixlelia.lhgroupapp.R

/** Layouts of the irregularity screen's rows. */
object BookingsLayouts {
    val IRREG_BUTTON: Int = R.layout.irreg_button
}
