/*
 * Sends the phase of the first upcoming bound as a tracking event. The first emission of the
 * bounds stream is cut down to its first bound, mapped to a phase, and turned into a lowercase
 * name, which goes to the technical tracker. If any step before sending fails, the fallback text
 * is sent instead. Any error from sending is then swallowed, so the Completable never fails.
 */
package app.bounds3

import app.flight.bounds.GetBoundsInteractor
import app.flight.phase.BoundPhaseMapper
import app.tracking2.TrackingProvider
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import io.reactivex.rxjava3.core.Completable

internal class UpcomingBoundPhaseSource(
    private val technicalTracker: TrackingListener,
    private val getBoundsInteractor: GetBoundsInteractor,
    private val boundPhaseMapper: BoundPhaseMapper
) : TrackingProvider {
    private val noUpcomingBoundText = "no_upcoming_bound"

    private fun fallbackPhaseOnError(throwable: Throwable): String {
        return noUpcomingBoundText
    }

    override fun getTracker(): Completable {
        // firstOrError takes only the first emission, and a stream that completes empty errors
        // here. An empty bound list also throws in selectFirstBound. Both cases send
        // no_upcoming_bound.
        return getBoundsInteractor.getBounds()
            .firstOrError()
            .map(FirstBoundSelector::selectFirstBound)
            .map(boundPhaseMapper::map)
            .map(BoundPhaseExtractor::extractFlightPhase)
            .map(FlightPhaseNameMapper::toLowerCaseName)
            .onErrorReturn(::fallbackPhaseOnError)
            .map { technicalTracker.onEvent(AnalyticsEvent.OneIdAuthError(it)) }
            .ignoreElement()
            .onErrorComplete()
    }
}
