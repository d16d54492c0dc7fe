/*
 * Reports the running device's API level, reading Build.VERSION.SDK_INT on each access.
 */
package app.deviceinfo

import android.os.Build

class SdkVersionProvider {
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}
