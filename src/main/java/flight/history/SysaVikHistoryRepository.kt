package flight.history

import kC.g_2

internal interface SysaVikHistoryRepository {
    /**
     * This is the only non-suspending member. The result is returned at once for the caller to
     * collect.
     */
    fun observeByFlightId(flightId: String): g_2<List<SysaVikHistoryDB>>

    suspend fun getAll(): List<SysaVikHistoryDB>

    suspend fun insert(sysaVikHistoryDB: SysaVikHistoryDB)

    suspend fun insertAll(items: List<SysaVikHistoryDB>)

    suspend fun clear()
}
