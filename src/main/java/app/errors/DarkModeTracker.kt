/*
 * Reads the night-mode bits of the current UI configuration and reports whether dark mode is on.
 */
package app.errors

import android.content.Context
import android.content.res.Configuration
import app.tracking5.TrackingListener
import app.tracking5.UserProperty

class DarkModeTracker(
    private val tracker: TrackingListener,
    private val context: Context
) {

    fun trackDarkMode() {
        // The mask keeps only the night bits. An undefined night mode reaches the else branch and
        // is reported as No, the same as light mode.
        val currentNightMode = context.resources.configuration.uiMode
            .and(Configuration.UI_MODE_NIGHT_MASK)
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES ->
                tracker.onProperty(UserProperty.DarkMode.DarkModeYes)

            Configuration.UI_MODE_NIGHT_NO ->
                tracker.onProperty(UserProperty.DarkMode.DarkModeNo)

            else -> tracker.onProperty(UserProperty.DarkMode.DarkModeNo)
        }
    }
}
