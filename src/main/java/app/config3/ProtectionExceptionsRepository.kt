package app.config3

import io.reactivex.rxjava3.core.Single
import reporting.ErrorReporter
import app.remoteconfig.RemoteConfigApi
import app.dispatch.DispatcherProvider
import com.ixlelia.lhgroupapp.core.api.config.protection.Endpoint
import com.ixlelia.lhgroupapp.core.api.config.protection.ProtectionExceptionsResponse

/**
 * Service for fetching protection exceptions from the remote config.
 *
 * This class uses the API for accessing configuration-related endpoints
 * to retrieve the paths of the endpoints listed as protection exceptions.
 *
 * @property remoteConfigService API for accessing configuration-related endpoints
 * @property coreSchedulers Schedulers for running operations on different threads
 * @property errorReportLogger Logger for reporting errors
 */
internal class ProtectionExceptionsRepository(
    private val remoteConfigService: RemoteConfigApi,
    private val coreSchedulers: DispatcherProvider,
    private val errorReportLogger: ErrorReporter
) {
    /**
     * Fetches the list of protection exceptions from the remote config.
     * 
     * @return Single that emits the set of endpoint paths listed as protection exceptions
     */
    fun fetchProtectionPaths(): Single<Set<String>> {
        return remoteConfigService.getProtectionExceptions()
            .subscribeOn(coreSchedulers.networkIO)
            .map(::mapToPaths)
            .doOnError(errorReportLogger::logException)
    }

    /**
     * Maps the response from the API to a set of endpoint paths.
     * 
     * @param response The response containing protection exceptions
     * @return Set of endpoint paths listed as protection exceptions
     */
    private fun mapToPaths(response: ProtectionExceptionsResponse): Set<String> {
        // Only the paths are kept. Duplicate paths collapse into one entry, and an empty exception
        // list yields an empty set.
        return response.protectionExceptions
            .map(Endpoint::path)
            .toSet()
    }
}
