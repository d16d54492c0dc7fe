/*
 * Removes trips from local storage, then refreshes shortcuts, then clears the related anomaly
 * data, all as one sequential Completable. Each step starts only after the previous one completes.
 * An error stops the chain before the later steps run.
 */
package app.trips.profile

import app.data.source.AnomalySource
import app.data.source.TripLocalSource
import app.shortcuts.ShortcutsUpdater
import io.reactivex.rxjava3.core.Completable

class ClearTripsUseCase(
    private val tripRepository: TripLocalSource,
    private val tripMetadataRepository: AnomalySource,
    private val shortcutsUpdater: ShortcutsUpdater,
) {

    fun clearAll(): Completable =
        tripRepository.clearAllTrips()
            .andThen(updateShortcutsCompletable())
            .andThen(tripMetadataRepository.clearAnomalies())

    fun clearTrips(pnrs: List<String>): Completable =
        tripRepository.deleteTrips(pnrs)
            .andThen(updateShortcutsCompletable())
            .andThen(tripMetadataRepository.removeByPnrs(pnrs))

    /**
     * fromCallable defers update until subscription, so shortcuts refresh only after the trip
     * deletion completes, not when the chain is built.
     */
    private fun updateShortcutsCompletable() = Completable.fromCallable {
        shortcutsUpdater.update()
    }
}
