package trip.db

import trip.SyncStatus
import trip.TripMetadata

class TripMetadataDBMapper {

    /**
     * Keeps the order of the rows. A status name that no SyncStatus has throws.
     */
    fun toTripMetadata(rows: List<TripMetadataDB>): List<TripMetadata> =
        rows.map { TripMetadata(it.pnr, SyncStatus.valueOf(it.status)) }

    fun toDbEntities(metadata: List<TripMetadata>): List<TripMetadataDB> =
        metadata.map { TripMetadataDB(it.pnr, it.status.name) }
}
