package trip.db

/**
 * One row of the TripMetadata table (created by migration 106 to 107): the synchronization status
 * of a PNR, stored by its enum name.
 */
data class TripMetadataDB(
    val pnr: String,
    val status: String,
)
