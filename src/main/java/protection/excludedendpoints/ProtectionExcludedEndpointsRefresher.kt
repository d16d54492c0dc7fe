package protection.excludedendpoints

import Oz.b_2
import io.reactivex.rxjava3.functions.Consumer
import app.config3.ProtectionExceptionsRepository
import app.config3.ProtectionExceptionsStore
import java.time.OffsetDateTime
import reporting.ErrorReporter

class ProtectionExcludedEndpointsRefresher(
    private val networkProvider: ProtectionExceptionsRepository,
    private val storage: ProtectionExceptionsStore,
    private val errorReportLogger: ErrorReporter,
    private val checkTimeToRefreshPolicy: ExcludedEndpointsRefreshPolicy
) {

    fun refreshExcludedEndpoints(): b_2 {
        // Reads the stored date on every call; if it is still valid, returns without touching the
        // network.
        return if (checkTimeToRefreshPolicy.isRefreshNeeded(lastRefreshDate)) {
            refreshFromNetwork()
        } else b_2.l()
    }

    // Failures are reported and then swallowed, so the refresh always completes.
    private fun refreshFromNetwork() =
        networkProvider.fetchProtectionPaths()
            .n { excludedEndpoints: Set<String> ->
                storeExcludedEndpoints(excludedEndpoints)
            }.t(ErrorReportConsumer(errorReportLogger)).D()

    private fun storeExcludedEndpoints(excludedEndpoints: Set<String>): b_2 {
        // The save runs inside the lambda given to b_2.z, not when this method is called.
        return b_2.z { storage.saveProtectionExceptions(excludedEndpoints) }
    }

    private val lastRefreshDate: OffsetDateTime
        get() = storage.lastRefreshDate

    /**
     * Only reports the error and never rethrows.
     */
    private class ErrorReportConsumer(private val errorReporter: ErrorReporter) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            errorReporter.logException(t)
        }
    }
}
