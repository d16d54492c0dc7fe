/*
 * Converts between domain Lounge objects and Room LoungeDBRel rows, one element per input in the
 * same order. In both directions the departure lounges are handed to ValdaTiaMapper.
 */
package app.lounge2

import valdatia.ValdaTiaMapper
import oe.Lounge

class LoungeDBRelMapper(
    private val valdaTiaDBMapper: ValdaTiaMapper
) {
    internal fun toLounges(loungeDBRelList: List<LoungeDBRel>): List<Lounge> {
        return loungeDBRelList.map { toLounge(it) }
    }

    internal fun toLoungeDBRels(loungeList: List<Lounge>): List<LoungeDBRel> {
        return loungeList.map { toLoungeDBRel(it) }
    }

    /**
     * The lounge's IATA code is passed to toDbRelList along with its departures, and the same code
     * becomes the lounge row's primary key.
     */
    private fun toLoungeDBRel(lounge: Lounge): LoungeDBRel {
        return LoungeDBRel(
            loungeDB = LoungeDB(
                iataCode = lounge.iataCode
            ),
            valdaTiaDBRels =
                valdaTiaDBMapper.toDbRelList(lounge.departureLounges, lounge.iataCode)
        )
    }

    private fun toLounge(loungeDBRel: LoungeDBRel): Lounge {
        return Lounge(
            iataCode = loungeDBRel.loungeDB.iataCode,
            departureLounges =
                valdaTiaDBMapper.toDomainList(loungeDBRel.valdaTiaDBRels)
        )
    }
}
