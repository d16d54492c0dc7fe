/*
 * Drawable ids for the flight status and booking shortcuts, visible only within this module.
 */
package app.shortcut2

import androidx.annotation.DrawableRes
import com.ixlelia.lhgroupapp.R

/**
 * Icons of the app shortcuts.
 */
internal object ShortcutIcons {
    @DrawableRes
    val flightStatus: Int = R.drawable.ic_shortcut_flight_status

    @DrawableRes
    val booking: Int = R.drawable.ic_shortcut_booking
}
