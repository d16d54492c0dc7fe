/*
 * Serves stored flight update history entries as a FlightSource and drops entries whose update
 * type has expired. refreshFlights reads all rows, keeps the unexpired ones, then clears the store
 * and writes the survivors back, which purges expired rows. observeFlightDetails maps one flight's
 * rows to domain objects on each emission and hides unknown and expired types. Expiry is measured
 * from each entry's own timestamp against the injected clock.
 */
package app.renvonix

import app.data.source.FlightSource
import app.datetime.EpochClock
import app.flightupdate.SysaVikHistory
import app.flightupdate.FlightUpdateType
import flight.history.SysaVikHistoryMapper
import flight.history.SysaVikHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SysaVikHistoryRepositoryImpl(
    private val sysaVikHistoryDao: SysaVikHistoryRepository,
    private val sysaVikHistoryMapper: SysaVikHistoryMapper,
    private val currentTimestampProvider: EpochClock,
) :
    FlightSource {
    override suspend fun clearFlightData() {
        sysaVikHistoryDao.clear()
    }

    override suspend fun refreshFlights() {
        sysaVikHistoryDao
            .getAll()
            .filter { sysaVikHistoryEntryEntity ->
                val flightUpdateType = FlightUpdateType.fromName(sysaVikHistoryEntryEntity.type)
                val timestamp = sysaVikHistoryEntryEntity.timestamp
                // Example: with a 60 s lifetime, an entry stamped 10,000 ms is kept until the
                // clock passes 70,000 ms.
                !flightUpdateType.isExpired(timestamp)
            }
            .let {
                // The filtered list is taken before the clear, so the rows that survive are
                // written back after the store is emptied.
                sysaVikHistoryDao.clear()
                sysaVikHistoryDao.insertAll(it)
            }
    }

    override fun observeFlightDetails(flightId: String): Flow<List<SysaVikHistory>> {
        return sysaVikHistoryDao.observeByFlightId(flightId)
            .map { it.map(sysaVikHistoryMapper::toDomain) }
            .map {
                // Unlike refreshFlights, this step also hides UNKNOWN types, but it only filters
                // the emitted list and leaves the stored rows as they are.
                it.filter { sysaVikHistory ->
                    sysaVikHistory.updateType != FlightUpdateType.UNKNOWN &&
                        !sysaVikHistory.updateType.isExpired(sysaVikHistory.timestamp)
                }
            }
    }

    // A change expires once its type's lifetime has passed since it was recorded.
    private fun FlightUpdateType.isExpired(timestamp: Long) =
        timestamp + expirationTimeInSec * 1000L < currentTimestampProvider.currentMillis()
}
