/*
 * Supplies fixed Tealium settings for production, returning the PROD environment with the same
 * account, app name, version and platform id as DevTealiumConfig.
 */
package tealium

import com.tealium.core.Environment

class ProdTealiumConfig : TealiumAnalyticsConfig() {

    private val appName = "exampleair"
    private val platformId = "os-android-app"
    private val account = "EXAMPLEAPP"
    private val version = "1.0"
    private val environment = Environment.PROD

    override fun getEnvironment() = environment

    override fun getAccount() = account

    override fun getAppName(): String {
        return appName
    }

    override fun getVersion(): String {
        return version
    }

    override fun getPlatformId(): String {
        return platformId
    }

}
