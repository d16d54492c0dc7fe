/*
 * Shows an error-refresh dialog during startup when a stored flag is enabled, and returns true if
 * it was shown and false otherwise. Only the dialog's dismiss callback resets the flag, so the
 * flag stays enabled until the user dismisses the dialog.
 */
package app.startup2

import androidx.fragment.app.FragmentManager
import app.dialogs.AppRefreshedDueToErrorDialog
import app.preferences.FlagStore
import app.startup.StartupItem

class DatabaseCorruptedNotifierStartupDelegate(
    private val navigationPreferences: FlagStore,
    private val supportFragmentManager: FragmentManager,
) : StartupItem() {

    override suspend fun handle(): Boolean {
        super.handle()

        // if flag is enabled, notify the user and reset the flag once the dialog is dismissed
        return if (navigationPreferences.isEnabled()) {
            val dialog = AppRefreshedDueToErrorDialog().apply {
                setOnDismissCallback { navigationPreferences.setEnabled(false) }
            }
            // This inner return leaves handle directly, and let turns the Unit result of show into
            // true.
            return dialog
                .show(supportFragmentManager, TAG)
                .let { true }
        } else {
            false
        }
    }

    private companion object {
        const val TAG = "AppRefreshedDueToErrorDialog"
    }
}
