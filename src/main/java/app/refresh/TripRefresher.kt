/*
 * Refreshes stored trips based on the auth state, choosing a PNR sync, a selective upcoming sync
 * or a full profile sync. Each path logs issued documents and passes the fetched trips and errors
 * to TripSyncCoordinator. refresh wraps the chosen path so that the TripSource refresh runs after
 * success, and after any failure except TokenInvalidatedException. Profile paths are timed through
 * TraceRecorder and reported to analytics.
 */
package app.refresh

import io.reactivex.rxjava3.core.Completable
import app.auth.pnr.ProfileBookingsSync
import app.boardingpass4.TripSegmentMapper
import app.config2.FeatureFlags2
import app.data.source.TripSource
import app.sync.BookingFactsStore
import app.trip.persistence.PnrTripsSynchronizer
import app.trip.persistence.ProfileTripsSource
import app.trip.persistence.TripSyncCoordinator
import app.tracing.FullProfileSync
import app.tracing.SelectiveUpcomingSync
import app.tracing.TraceName
import app.tracing.TraceRecorder
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import auth.AuthState
import com.ixlelia.lhgroupapp.core.auth.TokenInvalidatedException
import com.ixlelia.lhgroupapp.core.repository.trip.metadata.GetAuthPnrDataToSynchronizeInteractorImpl
import documents.DocumentIssuedLogger
import synchronization.SynchronizationType

/** Refreshes a user's trips. */
class TripRefresher internal constructor(
    private val refreshTripsForPnrsInteractor: PnrTripsSynchronizer,
    private val refreshTripsForProfileInteractor: ProfileTripsSource,
    private val boundRepository: TripSource,
    private val handleTripsInteractor: TripSyncCoordinator,
    private val documentIssuedLogger: DocumentIssuedLogger,
    private val technicalTracker: TrackingListener,
    private val pnrAuthenticator: ProfileBookingsSync,
    private val featureConfig: FeatureFlags2,
    private val performanceMonitor: TraceRecorder,
    private val tripsToAuthPnrDataMapper: TripSegmentMapper,
    private val bookingFactsStorage: BookingFactsStore
) {

    /**
     * On success the repository refresh runs once; on failure handleError's result ends in an
     * error, so the trailing andThen is skipped and the repository is not refreshed twice.
     */
    private fun withErrorHandling(completable: Completable): Completable =
        completable
            .onErrorResumeNext { handleError(it) }
            .andThen(getBoundRepositoryCompletable())

    /**
     * A token invalidation is rethrown without touching the repository; any other error refreshes
     * it first and then still surfaces the original error.
     */
    private fun handleError(throwable: Throwable): Completable {
        return if (throwable is TokenInvalidatedException) {
            Completable.error(throwable)
        } else {
            getBoundRepositoryCompletable().andThen(Completable.error(throwable))
        }
    }

    private fun getBoundRepositoryCompletable(): Completable =
        boundRepository.refreshTrips()

    private fun withTrace(completable: Completable, traceName: TraceName): Completable =
        performanceMonitor.traceCompletable(completable, traceName)

    fun refresh(authState: AuthState, type: SynchronizationType): Completable =
        withErrorHandling(refreshFor(authState, type))

    /**
     * The analytics events below are sent when this method is called, not when the Completable is
     * subscribed. Other auth states just complete, and refresh still runs the repository refresh
     * afterwards.
     */
    private fun refreshFor(authState: AuthState, type: SynchronizationType): Completable = when (authState) {
        AuthState.PNR -> refreshPnrs()
        // Example: PROFILE with feature11 on and a HARD sync takes the full profile path, because
        // the selective path applies only to SOFT.
        AuthState.PROFILE -> {
            // Refreshes upcoming trips only if SOFT sync and the feature is enabled
            if (featureConfig.feature11 && type == SynchronizationType.SOFT) {
                technicalTracker.onEvent(AnalyticsEvent.SyncSelectiveRefreshEvent)
                withTrace(refreshPnrsWithFallback(), SelectiveUpcomingSync)
            } else {
                technicalTracker.onEvent(AnalyticsEvent.SyncFullRefreshEvent)
                withTrace(refreshProfile(), FullProfileSync)
            }
        }

        else -> Completable.complete()
    }

    /**
     * Each emitted result is destructured into trips and errors, and the documents are logged as a
     * side effect before synchronization starts.
     */
    private fun refreshPnrs(): Completable =
        refreshTripsForPnrsInteractor
            .synchronizePnrTrips()
            .flatMapCompletable { (trips, errors) ->
                documentIssuedLogger.logIssuedDocuments(trips)
                handleTripsInteractor.synchronizeTrips(trips, errors)
            }

    private fun refreshPnrsWithFallback(): Completable =
        refreshTripsForPnrsInteractor
            .synchronizeTripsForDateRange()
            .flatMapCompletable { (trips, errors) ->
                documentIssuedLogger.logIssuedDocuments(trips)
                handleTripsInteractor.synchronizeTrips(trips, errors)
            }
            .onErrorResumeNext {
                // If there are no upcoming PNRs, a full profile refresh is done instead; any other
                // error propagates unchanged.
                if (it is GetAuthPnrDataToSynchronizeInteractorImpl.NoUpcomingPnrsToSynchronize) {
                    refreshProfile()
                } else {
                    Completable.error(it)
                }
            }

    private fun refreshProfile(): Completable =
        refreshTripsForProfileInteractor.fetchProfileTrips().flatMapCompletable {
            documentIssuedLogger.logIssuedDocuments(it.trips)
            // The booking facts are stored synchronously, before any trip synchronization is
            // subscribed.
            bookingFactsStorage.setBookingFacts(it.bookingFacts)
            if(featureConfig.feature11){
                // Both run in parallel; PNR sync failures are swallowed by onErrorComplete, so
                // only trip synchronization errors fail the refresh.
                Completable.mergeArray(
                    handleTripsInteractor.synchronizeTripsWithPartialErrors(it.trips,
                            it.errors),
                    pnrAuthenticator.syncPnrs(tripsToAuthPnrDataMapper.toTripItems(it.trips)).onErrorComplete()
                )
            }else{
                handleTripsInteractor.synchronizeTripsWithPartialErrors(it.trips, it.errors)
            }
        }
}
