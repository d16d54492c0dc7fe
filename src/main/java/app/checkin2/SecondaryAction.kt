package app.checkin2

import androidx.annotation.IdRes
import com.ixlelia.lhgroupapp.R

/**
 * Destination ids of the check-in actions started from outside the check-in screens.
 */
object SecondaryAction {
    /**
     * The check-in of one bound, started from the check-in app shortcut
     * (ShortcutDestinationFactoryImpl opens it through a service://shortcutCheckIn link).
     */
    @IdRes
    val checkIn: Int = R.id.dest_check_in_shortcut
}
