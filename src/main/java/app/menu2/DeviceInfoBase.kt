/*
 * Menu item type whose only variant, DeviceInfo, carries version, device, language, build and
 * booking texts plus a details flag.
 */
package app.menu2

import menu2.MenuItem2

sealed class DeviceInfoBase : MenuItem2() {

    public data class DeviceInfo(
        public val versionText: String,
        public val deviceId: String,
        public val language: String,
        public val buildTimestamp: String,
        public val bookingUrl: String,
        public val showMoreInfo: Boolean
    ) : DeviceInfoBase()
}
