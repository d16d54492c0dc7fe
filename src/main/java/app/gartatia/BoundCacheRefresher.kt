package app.gartatia

import app.data.source.TripSource

class BoundCacheRefresher(
  private val boundRepository: TripSource,
) {

  /**
   * Here a refresh only clears trips through the trip source.
   */
  fun refresh(): Oz.b_2 = boundRepository.clearTrips()
}
