/*
 * Exposes the OS release, SDK level, manufacturer and model, each read from android.os.Build at
 * call time.
 */
package app.deviceinfo

object DeviceInfo {
    fun getOsRelease(): String = android.os.Build.VERSION.RELEASE
    fun getSdkInt() = android.os.Build.VERSION.SDK_INT
    fun getManufacturer(): String = android.os.Build.MANUFACTURER
    fun getModel(): String = android.os.Build.MODEL
}
