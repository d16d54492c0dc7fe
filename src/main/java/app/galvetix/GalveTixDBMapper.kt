/*
 * Copies recent airport searches between GalveTixSearch and the stored GalveTixSearchDB field by
 * field: IATA code, type and time. toSearchList keeps list order, and an empty list stays empty.
 */
package app.galvetix

import airport.recent.GalveTixSearch

class GalveTixDBMapper {

    private fun toGalveTixSearch(galveTixDB: GalveTixSearchDB): GalveTixSearch =
        GalveTixSearch(galveTixDB.iataCode, galveTixDB.type, galveTixDB.time)

    fun toGalveTixDB(galveTixSearch: GalveTixSearch): GalveTixSearchDB =
        GalveTixSearchDB(galveTixSearch.iataCode, galveTixSearch.type, galveTixSearch.time)

    fun toSearchList(airportDBList: List<GalveTixSearchDB>): List<GalveTixSearch> =
        airportDBList.map {
            toGalveTixSearch(it)
        }
}
