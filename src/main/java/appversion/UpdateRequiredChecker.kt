/*
 * Requires an update when the app version sorts strictly below the minimum non-deprecated one.
 */
package appversion

import app.booking3.VersionConfig

class UpdateRequiredChecker(
    private val getAppVersionInteractor: GetAppVersionInteractor
) {
    fun isUpdateRequired(config: VersionConfig): Boolean {
        return getAppVersionInteractor.getAppVersion() < config.minNonDeprecatedVersion
    }
}
