/*
 * Supplies device and identity values: the tracking ID from the static-pages config, the Android
 * build display string, and new random UUIDs.
 */
package app.di

import android.os.Build
import app.staticpages.StaticPagesBase
import java.util.UUID

abstract class DeviceModule {

    companion object {

        @JvmStatic
        fun getUserAgent(webviewConfig: StaticPagesBase): String {
            // Returns trackingId from the given config as is.
            return webviewConfig.trackingId
        }

        @JvmStatic
        fun getBuildDisplay(): String {
            return Build.DISPLAY
        }

        @JvmStatic
        fun newRandomUuid(): UUID {
            // Each call returns a new random (version 4) UUID.
            return UUID.randomUUID()
        }
    }
}
