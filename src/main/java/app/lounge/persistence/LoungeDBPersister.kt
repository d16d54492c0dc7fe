/*
 * Turns a lounge response into lounge records and writes them through the DAO. replaceAllLounges
 * converts each airport with toLounge, has the mapper build the database relations, and passes
 * those relations to insertAll in a single call.
 */
package app.lounge.persistence

import app.lounge2.LoungeDBRelMapper
import app.lounge2.LoungeDao
import app.time.Weekday
import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponse
import oe.Lounge
import oe.OpeningHoursEntry
import oe.ValdaTia
import org.joda.time.LocalTime

/**
 * Stores a lounge data set in place of the stored lounges.
 */
class LoungeDBPersister(
    private val loungeDao: LoungeDao,
    private val loungeDBRelMapper: LoungeDBRelMapper,
) {

    suspend fun replaceAllLounges(loungeUpdate: LoungeResponse) {
        val loungeDBRels = loungeDBRelMapper.toLoungeDBRels(loungeUpdate.lounges.map(::toLounge))
        // The ValdaTia relations of every lounge relation are flattened into a second list, so
        // insertAll gets both lists together.
        loungeDao.insertAll(loungeDBRels, loungeDBRels.flatMap { it.valdaTiaDBRels })
    }

    /**
     * When the response has no opening hours, openingHours stays null. Each day key must match a
     * Weekday constant name exactly, or Weekday.valueOf throws.
     */
    private fun toLounge(airportLounges: LoungeResponse.AirportLounges) = Lounge(
        iataCode = airportLounges.iataCode,
        departureLounges = airportLounges.departureLounges.map { lounge ->
            ValdaTia(
                name = lounge.name,
                type = lounge.type,
                access = lounge.access,
                openingHours = lounge.openingHours?.entries?.associate { (day, hours) ->
                    Weekday.valueOf(day) to hours.map {
                        // A missing time stays null. A present time is parsed by Joda, so "06:30"
                        // becomes 06:30, and a malformed string throws.
                        OpeningHoursEntry(it.openingTime?.let(LocalTime::parse), it.closingTime?.let(LocalTime::parse))
                    }
                },
                description = lounge.description,
                location = lounge.location,
                membership = lounge.membership,
                highlights = lounge.highlights,
            )
        },
    )
}
