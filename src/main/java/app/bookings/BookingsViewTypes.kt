package app.bookings

import com.ixlelia.lhgroupapp.R

/** View types of the irregularity screen's rows. */
object BookingsViewTypes {
    val IRREG_BUTTON: Int = R.layout.irreg_button
}
