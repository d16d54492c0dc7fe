/*
 * Classifies the device as a phone, tablet or folded or unfolded foldable. It combines the tablet
 * resource flag with the hinge-angle sensor feature.
 */
package app.deviceinfo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.locale4.DeviceResourceIds
import device.DeviceType

class DeviceTypeProviderImpl(
    private val context: Context
):device.DeviceTypeProvider {

    /**
     * Recomputed on every read, so it follows the resources of the current configuration.
     */
    override val deviceType: DeviceType
        get() = detectDeviceType()

    private fun detectDeviceType(): DeviceType {
        val isTablet = context.resources.getBoolean(DeviceResourceIds.IS_TABLET)
        // The hinge sensor feature constant exists only from API 30 (R), so older devices are
        // never classed as foldables.
        val hasHinge = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
        } else {
            false
        }

        // Hinge plus tablet-sized resources means unfolded and hinge alone means folded; without a
        // hinge the tablet flag picks TABLET or PHONE.
        return when {
            hasHinge && isTablet -> DeviceType.FOLDABLE_UNFOLDED
            hasHinge && !isTablet -> DeviceType.FOLDABLE_FOLDED
            !isTablet -> DeviceType.PHONE
            else -> DeviceType.TABLET
        }
    }
}
