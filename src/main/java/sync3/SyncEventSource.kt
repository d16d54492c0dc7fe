/*
 * Turns auth-state changes into sync schedule or cancel events. For each auth state it reads the
 * upcoming bounds and maps them through SyncIntervalCalculator.
 */
package sync3

import app.flight.bounds.GetBoundsInteractor
import auth.AuthState
import auth.AuthStateStream
import io.reactivex.rxjava3.core.Observable

class SyncEventSource(
    private val authStateProvider: AuthStateStream,
    private val getBoundsInteractor: GetBoundsInteractor,
    private val syncIntervalFactory: SyncIntervalCalculator,
) : SyncEvents {
    override fun observeEvents(): Observable<SyncEvent> = authStateProvider
        .getAuthStates().toObservable()
        .switchMap { authState -> boundsFlow(authState) }
        .distinctUntilChanged()

    private fun boundsFlow(authState: AuthState): Observable<SyncEvent> = getBoundsInteractor.getUpcomingBounds().toObservable()
        .map { upcomingBounds ->
            val bracket = syncIntervalFactory.resolveBracket(upcomingBounds, authState)
            if (bracket != null) SyncEvent.Schedule(bracket) else SyncEvent.Cancel
        }
}
