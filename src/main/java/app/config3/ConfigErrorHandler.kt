package app.config3

import Oz.s_2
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
    fun handleFetchError(throwable: Throwable): s_2<VersionConfig> {
        // Only EndpointGoneException is recovered. Every other error, cancellation included, is
        // passed on unchanged. The replacement uses zero versions and a system minimum of 0, so
        // the excluded-version list carries the only real value.
        return if (throwable is EndpointGoneException) {
            // Configuration with the current app version listed as not supported
            s_2.s(
                VersionConfig(
                    newestVersion = Version.zero,
                    minVersion = Version.zero,
                    minRecommendedVersion = Version.zero,
                    notSupportedVersions = listOf(getAppVersionInteractor.getAppVersion()),
                    minNonDeprecatedSystemVersion = 0,
                )
            )
        } else {
            s_2.k(throwable)
        }
    }

    private companion object
}
