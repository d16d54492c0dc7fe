package app.resources

import com.ixlelia.lhgroupapp.R

/**
 * Texts of the add-booking screen.
 */
object StringIds {
    /** The toast of a booking added to the profile, with its booking code. */
    val ADD_BOOKING_SUCCESSFUL_TOAST_TITLE = R.string.add_booking_successful_toast_title
}
