/*
 * Returns the version read from the config provider on every call.
 */
package appversion

import app.booking3.Version
import app.data.source.ConfigProvider

class GetAppVersionInteractor(
    private val appVersionRepository: ConfigProvider
) {
    fun getAppVersion(): Version {
        return appVersionRepository.getConfig()
    }
}
