/*
 * Refreshes the stored set of protection-excluded paths. It reads the last refresh date from the
 * store and asks the refresh policy whether that date is stale. Only then does it fetch the paths
 * from the repository and save them to the same store. Otherwise it returns an already-completed
 * Completable.
 */
package protection.excludedendpoints

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import app.config3.ProtectionExceptionsRepository
import app.config3.ProtectionExceptionsStore
import java.time.OffsetDateTime
import reporting.ErrorReporter

internal class ProtectionExcludedEndpointsRefresher(
    private val networkProvider: ProtectionExceptionsRepository,
    private val storage: ProtectionExceptionsStore,
    private val errorReportLogger: ErrorReporter,
    private val checkTimeToRefreshPolicy: ExcludedEndpointsRefreshPolicy
) {

    fun refreshExcludedEndpoints(): Completable {
        // The date is read and the policy is checked when this method is called, not when the
        // returned Completable is subscribed, so a late subscribe still uses that earlier
        // decision.
        return if (checkTimeToRefreshPolicy.isRefreshNeeded(lastRefreshDate)) {
            refreshFromNetwork()
        } else Completable.complete()
    }

    // Failures are reported and then swallowed, so the refresh always completes.
    private fun refreshFromNetwork() =
        networkProvider.fetchProtectionPaths()
            .flatMapCompletable { excludedEndpoints: Set<String> ->
                storeExcludedEndpoints(excludedEndpoints)
            }.doOnError(ErrorReportConsumer(errorReportLogger)).onErrorComplete()

    private fun storeExcludedEndpoints(excludedEndpoints: Set<String>): Completable {
        // The save runs inside the lambda given to Completable.fromCallable, not when this method is called.
        return Completable.fromCallable { storage.saveProtectionExceptions(excludedEndpoints) }
    }

    /**
     * This is a getter with no backing field, so each access asks storage again.
     */
    private val lastRefreshDate: OffsetDateTime
        get() = storage.getLastRefreshDate()

    /**
     * Forwards each Throwable to logException and does not rethrow it.
     */
    private class ErrorReportConsumer(private val errorReporter: ErrorReporter) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            errorReporter.logException(t)
        }
    }
}
