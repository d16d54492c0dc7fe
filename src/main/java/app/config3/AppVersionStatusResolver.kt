package app.config3

import appversion.GetAppVersionInteractor
import appversion.UpdateRequiredChecker
import appversion.VersionGate
import app.booking3.VersionConfig
import app.config2.SupportStatus
import app.deviceinfo.SdkVersionProvider

/**
 * Maps version information to [SupportStatus] by coordinating version checks, system version checks,
 * and the app's version information.
 */
class AppVersionStatusResolver(
    private val isAppVersionNotSupportedInteractor: VersionGate,
    private val appIsOutdatedInteractor: UpdateRequiredChecker,
    private val systemVersionProvider: SdkVersionProvider,
    private val getAppVersionInteractor: GetAppVersionInteractor
) {
    /**
     * Checks if there's a newer version of the app available.
     */
    private fun isOutdated(config: VersionConfig): Boolean =
        appIsOutdatedInteractor.isUpdateRequired(config)

    /**
     * Checks if the current app version is below the minimum supported version.
     */
    private fun isNotSupported(config: VersionConfig): Boolean =
        isAppVersionNotSupportedInteractor.isBelowMinSupportedVersion(config)

    /**
     * Checks if the current app version is in the list of excluded versions.
     */
    private fun isNotSupportedByServer(config: VersionConfig): Boolean =
        isAppVersionNotSupportedInteractor.isExcludedVersion(config)

    /**
     * Checks if the current system version is below the minimum non-deprecated version.
     */
    private fun isSystemVersionBelowMinimum(config: VersionConfig): Boolean =
        systemVersionProvider.sdkVersion < config.minNonDeprecatedSystemVersion

    /**
     * Maps version information to the appropriate [SupportStatus].
     */
    fun resolveStatus(config: VersionConfig): SupportStatus {
        // Branch order decides the result. An unsupported app on a too-old system yields
        // Unsupported, and only that combination does. Each later branch applies only when every
        // earlier one failed.
        return when {
            isNotSupported(config) && isSystemVersionBelowMinimum(config) -> SupportStatus.Unsupported
            isNotSupportedByServer(config) -> SupportStatus.Loading
            isNotSupported(config) -> SupportStatus.Loading
            isOutdated(config) -> SupportStatus.Unknown
            // This branch is reached only when the app is neither excluded, below the minimum nor
            // outdated, so a too-old system alone yields Maintenance.
            isSystemVersionBelowMinimum(config) -> SupportStatus.Maintenance

            // Supported
            else -> {
                val currentVersion = getAppVersionInteractor.getAppVersion()
                // Uses >=, so a build newer than config.newestVersion also counts as newest.
                val isNewestVersion = currentVersion >= config.newestVersion
                SupportStatus.AppSupported(
                    isNewestVersion = isNewestVersion,
                )
            }
        }
    }
}
