package flights

import io.reactivex.rxjava3.core.Completable

/**
 * Source of flights; [loadFlights] returns a [Completable] that completes when the
 * operation finishes.
 */
interface FlightSource {
  /**
   * Completion only signals that the load finished; no flights are emitted.
   */
  fun loadFlights(): Completable
}
