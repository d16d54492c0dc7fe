/*
 * Supplies fixed Tealium settings for development builds: the DEV environment plus account, app
 * name, version and platform id, each returned unchanged by its getter.
 */
package tealium

import com.tealium.core.Environment

class DevTealiumConfig : TealiumAnalyticsConfig() {

    private val appName = "exampleair"
    private val platformId = "os-android-app"
    private val account = "EXAMPLEAPP"
    private val version = "1.0"
    /**
     * This is the only value that differs from ProdTealiumConfig.
     */
    private val environment = Environment.DEV

    override fun getEnvironment(): Environment {
        return environment
    }

    override fun getAccount(): String {
        return account
    }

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
