package booking.search

import bookingres.R

/**
 * Layouts of the booking search's list rows.
 */
object BookingSearchLayouts {
    val multistopItem = R.layout.multistop_item
}
