package trips.sync

import flights.FlightDBPersister
import app.flight.status.FlightEventType
import trip.SyncStatus
import trip.TripMetadata
import app.data.source.AnomalySource
import app.data.source.TripLocalSource

class OutdatedTripsCleaner(
    private val tripMetadataRepository: AnomalySource,
    private val tripRepository: TripLocalSource,
    private val flightDBPersister: FlightDBPersister
) {

    /**
     * TOO_OLD_TO_SYNCHRONIZE takes these PNRs out of PendingSyncPnrs results.
     */
    fun purgeOutdated(pnrs: List<String>): Oz.b_2 {
        // Marks the trips as too old first, then outdates their flights lazily
        return tripMetadataRepository.saveMetadata(pnrs.toTooOldMetadata())
            .f(Oz.b_2.q { removeIfNotEmpty(pnrs) })
    }

    /**
     * An empty list skips the trip lookup entirely and returns Oz.b_2.l().
     */
    private fun removeIfNotEmpty(expiredPnrs: List<String>): Oz.b_2 {
        return if (expiredPnrs.isNotEmpty()) {
            removeOutdatedFlights(expiredPnrs)
        } else {
            Oz.b_2.l()
        }
    }

    /**
     * Flights are copied with status OUTDATED rather than deleted. The trips themselves stay
     * stored.
     */
    private fun removeOutdatedFlights(pnrs: List<String>): Oz.b_2 {
        // Takes the first emission, sets every flight of these trips to OUTDATED and saves them; errors are swallowed
        return tripRepository.observeTripsByPnrs(pnrs)
            .C()
            .t { trips -> trips.flatMap { it.allSegments } }
            .t { bookings -> bookings.map { it.flight } }
            .t { flights -> flights.map { it.copy(status = FlightEventType.OUTDATED) } }
            .t { flights -> flights.toList() }
            .n { outdatedFlights ->
                if (outdatedFlights.isNotEmpty()) {
                    // Saves only when at least one flight was found. Trips without segments
                    // produce an empty list.
                    flightDBPersister.saveFlights(outdatedFlights)
                } else {
                    Oz.b_2.l()
                }
            }
            .D()
    }

    private fun List<String>.toTooOldMetadata(): List<TripMetadata> {
        return map { pnr ->
            TripMetadata(pnr, SyncStatus.TOO_OLD_TO_SYNCHRONIZE)
        }
    }
}
