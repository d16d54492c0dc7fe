package trips.sync

import flights.FlightDBPersister
import app.flight.status.FlightEventType
import trip.SyncStatus
import trip.TripMetadata
import app.data.source.AnomalySource
import app.data.source.TripLocalSource
import io.reactivex.rxjava3.core.Completable

class OutdatedTripsCleaner(
    private val tripMetadataRepository: AnomalySource,
    private val tripRepository: TripLocalSource,
    private val flightDBPersister: FlightDBPersister
) {

    /**
     * TOO_OLD_TO_SYNCHRONIZE takes these PNRs out of PendingSyncPnrs results.
     */
    fun purgeOutdated(pnrs: List<String>): Completable {
        // Marks the trips as too old first, then outdates their flights lazily
        return tripMetadataRepository.saveMetadata(pnrs.toTooOldMetadata())
            .andThen(Completable.defer { removeIfNotEmpty(pnrs) })
    }

    /**
     * An empty list skips the trip lookup entirely and returns Completable.complete().
     */
    private fun removeIfNotEmpty(expiredPnrs: List<String>): Completable {
        return if (expiredPnrs.isNotEmpty()) {
            removeOutdatedFlights(expiredPnrs)
        } else {
            Completable.complete()
        }
    }

    /**
     * Flights are copied with status OUTDATED rather than deleted. The trips themselves stay
     * stored.
     */
    private fun removeOutdatedFlights(pnrs: List<String>): Completable {
        // Takes the first emission, sets every flight of these trips to OUTDATED and saves them; errors are swallowed
        return tripRepository.observeTripsByPnrs(pnrs)
            .firstOrError()
            .map { trips -> trips.flatMap { it.allSegments } }
            .map { bookings -> bookings.map { it.flight } }
            .map { flights -> flights.map { it.copy(processStatus = FlightEventType.OUTDATED) } }
            .map { flights -> flights.toList() }
            .flatMapCompletable { outdatedFlights ->
                if (outdatedFlights.isNotEmpty()) {
                    // Saves only when at least one flight was found. Trips without segments
                    // produce an empty list.
                    flightDBPersister.saveFlights(outdatedFlights)
                } else {
                    Completable.complete()
                }
            }
            .onErrorComplete()
    }

    private fun List<String>.toTooOldMetadata(): List<TripMetadata> {
        return map { pnr ->
            TripMetadata(pnr, SyncStatus.TOO_OLD_TO_SYNCHRONIZE)
        }
    }
}
