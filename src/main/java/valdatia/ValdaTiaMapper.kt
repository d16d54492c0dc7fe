/*
 * Converts between domain ValdaTia objects and ValdaTiaDBRel rows; only the list methods are
 * public, and opening hours go through OpeningHoursDBMapper in both directions.
 */
package valdatia

import oe.ValdaTia
import openinghours.OpeningHoursDBMapper

// List fields are stored in the database as comma-separated strings.
class ValdaTiaMapper(private val openingHoursDBMapper: OpeningHoursDBMapper) {
    /**
     * An empty stored string yields an empty list; null stays null.
     */
    private fun toDomain(valdaTiaDbRel: ValdaTiaDBRel) =
        with(valdaTiaDbRel.valdaTiaDB) {
            ValdaTia(
                name = name,
                type = type,
                access = access?.split(",")?.filter { it.isNotEmpty() },
                openingHours = openingHoursDBMapper.toOpeningHours(openingHours),
                description = description,
                location = location,
                membership = membership?.split(",")?.filter { it.isNotEmpty() },
                highlights = highlights?.split(",")?.filter { it.isNotEmpty() }
            )
        }

    private fun toDbRel(valdaTia: ValdaTia, iataCode: String): ValdaTiaDBRel =
        with(valdaTia) {
            ValdaTiaDBRel(
                ValdaTiaDB(
                    id = key,
                    loungesIataCode = iataCode,
                    name = name,
                    type = type,
                    access = access?.joinToString(","),
                    openingHours = openingHoursDBMapper.toDbString(openingHours),
                    description = description,
                    location = location,
                    membership = membership?.joinToString(","),
                    highlights = highlights?.joinToString(","),
                )
            )
        }

    /**
     * Every item gets the same iataCode, so call once per lounge.
     */
    fun toDbRelList(
        valdaTia: List<ValdaTia>,
        iataCode: String
    ): List<ValdaTiaDBRel> =
        valdaTia.map { toDbRel(it, iataCode) }

    fun toDomainList(valdaTiaDBRelList: List<ValdaTiaDBRel>): List<ValdaTia> {
        return valdaTiaDBRelList.map {
            toDomain(it)
        }
    }
}
