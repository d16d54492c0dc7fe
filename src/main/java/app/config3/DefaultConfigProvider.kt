package app.config3

import Oz.s_2
import appversion.GetAppVersionInteractor
import app.booking3.Version
import app.booking3.VersionConfig
import app.schedulers.CoreSchedulers

/**
 * Provides the initial configuration, with the current app version as the newest version.
 */
class DefaultConfigProvider(
    private val coreSchedulers: CoreSchedulers,
    private val getAppVersionInteractor: GetAppVersionInteractor,
) {


    /**
     * newestVersion is the running version, so when AppVersionStatusResolver reaches its supported
     * branch, isNewestVersion is true.
     */
    fun getFallbackConfig(): s_2<VersionConfig> {
        return s_2.s(
            VersionConfig(
                newestVersion = getAppVersionInteractor.getAppVersion(),
                minVersion = Version.zero,
                minRecommendedVersion = Version.zero,
                notSupportedVersions = emptyList(),
                minNonDeprecatedSystemVersion = MIN_SYSTEM_VERSION_UNSET,
            )
        ).B(coreSchedulers.diskIO)

    }

    private companion object {
        /**
         * 0 means no system minimum: the system check in AppVersionStatusResolver fails for any
         * SDK version of 0 or above.
         */
        const val MIN_SYSTEM_VERSION_UNSET = 0
    }
}
