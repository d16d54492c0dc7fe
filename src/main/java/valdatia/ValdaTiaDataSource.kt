package valdatia

/**
 * Storage contract: read ValdaTiaDB rows for an IATA code and insert one row.
 */
interface ValdaTiaDataSource {
    suspend fun fetchDepartureLounges(iataCode: String): List<ValdaTiaDB>
    suspend fun insert(valdaTia: ValdaTiaDB): Long
}
