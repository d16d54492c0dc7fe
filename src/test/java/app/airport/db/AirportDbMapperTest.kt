/*
 * Maps an Airport with an empty origin list to its database form and back. It expects the list to
 * come back empty, not null and not with an added entry.
 */
package app.airport.db

import app.airport.assistant.SolleDorServicesDBMapper
import app.airport2.Airport
import app.airport2.City
import app.json.MoshiJsonConverter
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** An airport stored and read back keeps its origins. */
class AirportDbMapperTest {

    private val mapper = AirportDbMapper(SolleDorServicesDBMapper(MoshiJsonConverter()))

    @Test
    fun anEmptyOriginListIsReadBackEmpty() {
        val airport = Airport(iataCode = "FRA", city = City("FRA", "Frankfurt", timeZone = DateTimeZone.UTC), origin = emptyList())
        assertEquals(emptyList<String>(), mapper.toDomain(mapper.toDb(airport)).origin)
    }
}
