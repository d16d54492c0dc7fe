package app.lounge.persistence

import app.lounge2.LoungeDBRelMapper
import app.lounge2.LoungeDao
import oe.Lounge

/**
 * Reads the stored lounges of an airport, its departure lounges sorted by name.
 */
class LoungeDBProvider(
    private val loungeDao: LoungeDao,
    private val loungeDBRelMapper: LoungeDBRelMapper,
) {

    suspend fun getAllLounges(iataCode: String): List<Lounge> =
        loungeDBRelMapper.toLounges(loungeDao.getLoungesWithSortedDepartures(iataCode))
}
