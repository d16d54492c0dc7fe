/*
 * Checks that ValdaTiaMapper stores a lounge with no highlights under "FRA" and reads it back with
 * an empty highlights list, not null.
 */
package valdatia

import oe.ValdaTia
import openinghours.OpeningHoursDBMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** A departure lounge stored and read back keeps its lists. */
class ValdaTiaMapperTest {

    @Test
    fun anEmptyHighlightListIsReadBackEmpty() {
        val mapper = ValdaTiaMapper(OpeningHoursDBMapper())
        val stored = mapper.toDbRelList(listOf(ValdaTia(name = "Senator Lounge", openingHours = null, highlights = emptyList())), "FRA")
        assertEquals(emptyList<String>(), mapper.toDomainList(stored).single().highlights)
    }
}
