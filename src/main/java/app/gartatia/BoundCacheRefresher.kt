/*
 * Refreshes the bound cache by clearing trips through the TripSource.
 */
package app.gartatia

import app.data.source.TripSource
import io.reactivex.rxjava3.core.Completable

class BoundCacheRefresher(
  private val boundRepository: TripSource,
) {

  fun refresh(): Completable = boundRepository.clearTrips()
}
