package app.webview

import app.config2.ConfigSnapshot
import app.deviceinfo.AppVersionProvider
import device.DeviceInfoProvider

class UserAgentBuilder(

    private val deviceInfoProvider: DeviceInfoProvider,
    private val appVersionProvider: AppVersionProvider,
    private val generalConfig: ConfigSnapshot,
    private val customUserAgent: GroupAppKeys,
) {

    /**
     * Yields the prefix, with its trailing separator space, only when the airline code is exactly
     * "lx"; otherwise nothing is inserted.
     */
    private fun swissPrefix(): String =
        if (generalConfig.airline == "lx") {
            "Acme_acme "
        } else {
            ""
        }

    /**
     * Provides user-agent string for the webview
     */
    fun buildUserAgent(webViewUserAgent: String): String {
        val deviceInfo = deviceInfoProvider.getDeviceInfo()

        // Shape: "<webViewUserAgent> [prefix]<key>/<version> <manufacturer>_<model>", for example
        // "… <key>/5.1.0 maker_model".
        return buildString {
            append(webViewUserAgent).append(" ")
            append(swissPrefix())
            append(customUserAgent.groupAppConstantKey).append("/").append(appVersionProvider.getVersionName()).append(" ")
            append(deviceInfo.manufacturer).append("_").append(deviceInfo.deviceModel)
        }
    }
}
