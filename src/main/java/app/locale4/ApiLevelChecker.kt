/*
 * Reports whether the device runs API level 31 (Android S) or newer.
 */
package app.locale4

import android.os.Build

class ApiLevelChecker {
    fun isApi31OrNewer(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
}
