/*
 * Drives the teaser state by combining bound data with the profile auth state, pushing a new State
 * whenever either source emits. Only the first bound counts. The teaser shows for an authenticated
 * user whose first bound does not arrive at a listed airport. Observation starts only in
 * restartScope, and each restart launches it again.
 */
package app.jalbelix

import auth.AuthStateStream
import app.booking3.Bound
import dispatchers.DispatcherProvider
import app.flight.bounds.GetBoundsInteractor
import app.resource.MviDelegate
import app.midenex.interactor.BoundEligibilityInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

class JalbeLixMviDelegate(
    private val viewModelScope: CoroutineScope,
    private val authStateProvider: AuthStateStream,
    private val getBoundsInteractor: GetBoundsInteractor,
    private val checkPackingListFileInteractor: BoundEligibilityInteractor,
    private val dispatcherProvider: DispatcherProvider,
) : MviDelegate<State, JalbeLixDefaults, Any>(viewModelScope, State()) {

    /**
     * IATA codes checked against the arrival airport of the first bound's last segment. A match
     * hides the teaser.
     */
    private val supportedAirports = setOf("FRA", "MUC", "ZRH", "BRU", "VIE")

    override fun restartScope() {
        super.restartScope()

        observeJalbeLixTeaser()
    }

    private fun observeJalbeLixTeaser() {
        // Runs on the default dispatcher, and failures in the flow go to exceptionHandler.
        scope.launch(dispatcherProvider.default + exceptionHandler) {
            combine(
                getBoundsInteractor.bounds().asFlow(),
                authStateProvider.observeProfileAuthState().asFlow(),
            ) { bounds, authState ->
                val bound = bounds.firstOrNull()
                State(
                    isPackingListGenerated = if (bound == null) false else checkPackingListFileInteractor.hasPackingListFile(bound.id),
                    shouldShow = authState && bound != null && !isSupportedAirport(bound),
                )
            }
                .collect { setState(it) }
        }
    }

    private fun isSupportedAirport(bound: Bound?): Boolean {
        // A null bound, segment, airport or code yields null, which is not in the set, so the
        // result is false.
        return bound?.lastSegment?.arrivalAirport?.iataCode in supportedAirports
    }

    override fun onUiEvent(
        uiEvent: JalbeLixDefaults,
        state: State,
    ) {
        // Should we use this method?
    }

    interface Factory {
        fun create(viewModelScope: CoroutineScope): JalbeLixMviDelegate
    }

}
