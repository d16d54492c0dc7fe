package app.config3

import io.reactivex.rxjava3.core.Single
import appversion.GetAppVersionInteractor
import app.booking3.Version
import app.booking3.VersionConfig
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException

/**
 * Interactor responsible for handling errors that occur when fetching the application configuration.
 *
 * If an [EndpointGoneException] is encountered, a configuration that marks the current app version
 * as not supported is returned. For all other errors, it propagates a failure.
 *
 * @property getAppVersionInteractor Provides the current application version
 */
internal class ConfigErrorHandler(
    private val getAppVersionInteractor: GetAppVersionInteractor,
) {
    /**
     * Handles configuration fetch errors.
     *
     * @param throwable The error that occurred during configuration fetching
     * @return A Single that emits the replacement configuration or the error
     */
    fun handleFetchError(throwable: Throwable): Single<VersionConfig> {
        // Only EndpointGoneException is recovered. Every other error, cancellation included, is
        // passed on unchanged. The replacement uses zero versions and a system minimum of 0, so
        // the excluded-version list carries the only real value.
        return if (throwable is EndpointGoneException) {
            // Configuration with the current app version listed as not supported
            Single.just(
                VersionConfig(
                    newestVersion = Version.ZERO,
                    minSupportedVersion = Version.ZERO,
                    minNonDeprecatedVersion = Version.ZERO,
                    excludedVersions = listOf(getAppVersionInteractor.getAppVersion()),
                    minNonDeprecatedSystemVersion = 0,
                )
            )
        } else {
            Single.error(throwable)
        }
    }

    private companion object
}
