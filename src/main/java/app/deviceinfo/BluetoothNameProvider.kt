/*
 * Returns the device's Bluetooth name from the secure settings entry "bluetooth_name", or the
 * supplied display value if that entry is unset or cannot be read.
 */
package app.deviceinfo

import android.content.Context
import android.provider.Settings

class BluetoothNameProvider(
    private val context: Context,
    private val display: String,
) {

    fun getBluetoothName(): String? = try {
        Settings.Secure.getString(
            /* cr = */ context.contentResolver,
            /* name = */ "bluetooth_name"
        ) ?: display
    } catch (_: Exception) {
        display
    }
}
