/*
 * Builds a permissive fallback VersionConfig with zero minimum versions, no exclusions and the
 * running app version as newest, emitted from a Single subscribed on the diskIO dispatcher.
 */
package app.config3

import io.reactivex.rxjava3.core.Single
import appversion.GetAppVersionInteractor
import app.booking3.Version
import app.booking3.VersionConfig
import app.dispatch.DispatcherProvider

/**
 * Provides the initial configuration, with the current app version as the newest version.
 */
class DefaultConfigProvider(
    private val coreSchedulers: DispatcherProvider,
    private val getAppVersionInteractor: GetAppVersionInteractor,
) {


    /**
     * The app version is read when this method is called, not when the Single is subscribed.
     */
    fun getFallbackConfig(): Single<VersionConfig> {
        return Single.just(
            VersionConfig(
                newestVersion = getAppVersionInteractor.getAppVersion(),
                minSupportedVersion = Version.ZERO,
                minNonDeprecatedVersion = Version.ZERO,
                excludedVersions = emptyList(),
                minNonDeprecatedSystemVersion = MIN_SYSTEM_VERSION_UNSET,
            )
        ).subscribeOn(coreSchedulers.diskIO)

    }

    private companion object {
        /**
         * With a minimum of zero, the resolver's sdkVersion < minimum check is false for any
         * non-negative SDK level.
         */
        const val MIN_SYSTEM_VERSION_UNSET = 0
    }
}
