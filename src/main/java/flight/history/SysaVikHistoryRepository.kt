/*
 * Declares storage for SysaVikHistoryDB rows: watching one flight's rows as a Flow, reading all
 * rows, inserting one or many rows, and clearing.
 */
package flight.history

import kotlinx.coroutines.flow.Flow

interface SysaVikHistoryRepository {
    fun observeByFlightId(flightId: String): Flow<List<SysaVikHistoryDB>>

    suspend fun getAll(): List<SysaVikHistoryDB>

    suspend fun insert(sysaVikHistoryDB: SysaVikHistoryDB)

    suspend fun insertAll(items: List<SysaVikHistoryDB>)

    suspend fun clear()
}
