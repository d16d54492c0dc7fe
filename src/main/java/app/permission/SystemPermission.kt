/*
 * Groups Android manifest permissions under one app-level name, so a single check covers every
 * listed permission together.
 */
package app.permission

import android.Manifest
import androidx.annotation.RequiresApi

enum class SystemPermission(vararg val systemPermissions: String) {

    CALENDAR(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
    CAMERA(Manifest.permission.CAMERA),
    SCHEDULE_EXACT_ALARMS(Manifest.permission.SCHEDULE_EXACT_ALARM),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),

    /**
     * Callers must use this entry only on API level 33 or higher.
     */
    @RequiresApi(33)
    NEARBY_WIFI_DEVICES(Manifest.permission.NEARBY_WIFI_DEVICES),
}
