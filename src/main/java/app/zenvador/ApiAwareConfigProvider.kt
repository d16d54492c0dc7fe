package app.zenvador

import app.zenvador.api34.Api34SuppressionStrategy
import app.suppression.SuppressionStrategy
import compat.suppression.AndroidSuppressionStrategy

/**
 * Extends the default Android strategy to provide an API-34-specific suppression
 * strategy when the device is running Android 14 or later, or when the SDK version
 * cannot be read.
 *
 * To create an even more specific strategy, subclass [ApiAwareConfigProvider]
 * and override [createStrategy].
 */
internal open class ApiAwareConfigProvider : AndroidSuppressionStrategy() {

    override fun createStrategy(): SuppressionStrategy {
        return if (isSdkAtLeast(android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            Api34SuppressionStrategy()
        } else {
            super.createStrategy()
        }
    }

    /**
     * Checks if the current device's SDK version is at least the given api level.
     * Returns `true` if [android.os.Build.VERSION.SDK_INT] cannot be read.
     */
    private fun isSdkAtLeast(api: Int): Boolean {
        val sdkInt = SdkVersionHolder.sdkInt
        // An unreadable SDK version counts as new enough, so such devices get the API 34 strategy.
        return sdkInt == null || sdkInt >= api
    }

    /**
     * Reads [android.os.Build.VERSION.SDK_INT] once via reflection; `null` if unavailable.
     */
    private object SdkVersionHolder {
        @JvmField
        val sdkInt: Int? = try {
            // Read by reflection once, when SdkVersionHolder is first accessed.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (unused: Throwable) {
            // Any Throwable, a non-Int value, or a value of zero or less all leave sdkInt null.
            null
        }?.takeIf { it > 0 }
    }
}
