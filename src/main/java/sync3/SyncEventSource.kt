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
        .observe()
        .switchMap { authState -> boundsFlow(authState) }
        .distinctUntilChanged()

    private fun boundsFlow(authState: AuthState): Observable<SyncEvent> = getBoundsInteractor.observe()
        .map { upcomingBounds ->
            val bracket = syncIntervalFactory.resolveBracket(upcomingBounds, authState)
            if (bracket != null) SyncEvent.Schedule(bracket) else SyncEvent.Cancel
        }
}
