package app.mds

import logging.Logger
import logging.ErrorLog
import com.ixlelia.lhgroupapp.domain.mds.BadRequestException
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType
import mds.MdsDataSource
import java.util.concurrent.CancellationException

/**
 * Interactor for invalidating the cache of a request type whenever an error occurred while
 * fetching its data.
 */
class HandleMdsErrorInteractor(private val repository: MdsDataSource) {

    /** Handles an error. Only [BadRequestException] errors lead to an invalidation of the local cache. */
    suspend fun handleError(requestType: MdsRequestType, error: Throwable) {
        // Logged for every error type before the check, including ones that are ignored.
        Logger.log("Error for aircraft endpoint : ${error.localizedMessage}")
        if (error !is BadRequestException) return
        // Cancellation propagates. Other invalidation failures are reported rather than thrown, so
        // handling an error never raises a new one.
        runCatching { repository.invalidate(requestType) }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { Logger.log("${requestType.name} timestamp has been cleared") }
            .onFailure { ErrorLog.report(it) }
    }
}
