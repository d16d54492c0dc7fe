/*
 * Answers two separate checks against a version config, and each check fetches the current app
 * version again: whether it sorts below the minimum supported version, and whether it appears in
 * the excluded list.
 */
package appversion

import app.booking3.Version
import app.booking3.VersionConfig

class VersionGate(
    private val getAppVersionInteractor: GetAppVersionInteractor
) {

    private fun isVersionExcluded(appVersion: Version, excludedVersions: List<Version>): Boolean {
        // Relies on data-class equality, so all three fields must match exactly.
        return excludedVersions.contains(appVersion)
    }

    private fun isBelowMinimumVersion(appVersion: Version, minSupportedVersion: Version): Boolean {
        if (appVersion < minSupportedVersion) {
            return true
        }
        return false
    }

    fun isBelowMinSupportedVersion(config: VersionConfig): Boolean {
        return isBelowMinimumVersion(
            getAppVersionInteractor.getAppVersion(),
            config.minSupportedVersion
        )
    }

    fun isExcludedVersion(config: VersionConfig): Boolean {
        return isVersionExcluded(
            getAppVersionInteractor.getAppVersion(),
            config.excludedVersions
        )
    }
}
