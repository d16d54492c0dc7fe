/*
 * Builds one airport with two ValdaTia entries, one with hours on a single weekday and one without
 * hours. It then runs the open-now and access filters over that airport and checks which entries,
 * and which airports, remain.
 */
package app.lounge

import app.time.Weekday
import oe.Lounge
import oe.OpeningHoursEntry
import oe.ValdaTia
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The lounge list's two filters: open now (opening and closing time exclusive) and HON / First Class only. */
class LoungeFiltersTest {

    /**
     * Only the first Weekday value gets opening hours.
     */
    private val daytime = ValdaTia(
        name = "Senator Lounge",
        access = listOf("HON", "SEN"),
        openingHours = mapOf(Weekday.values().first() to listOf(OpeningHoursEntry(LocalTime(6, 0), LocalTime(22, 0)))),
    )
    /**
     * Null hours mean this entry is never kept by the open-now filter, but its access list passes
     * the HON or First Class filter.
     */
    private val firstClass = ValdaTia(name = "First Class Lounge", access = listOf("HON", "F/CL"), openingHours = null)
    private val frankfurt = Lounge("FRA", listOf(daytime, firstClass))

    @Test
    fun openNowKeepsTheDeparturesOpenAtThatTimeAndDropsALoungeWithNone() {
        assertEquals(listOf(Lounge("FRA", listOf(daytime))), OpenNowFilter().filterOpenAt(listOf(frankfurt), LocalTime(10, 0)))
        // At exactly 22:00, the closing time, the entry counts as closed. The airport then has no
        // entries left and is dropped entirely.
        assertEquals(emptyList<Lounge>(), OpenNowFilter().filterOpenAt(listOf(frankfurt), LocalTime(22, 0)))
    }

    @Test
    fun honOrFirstClassKeepsOnlyDeparturesWhoseEveryAccessIsHonOrFirstClass() {
        // The Senator Lounge lists SEN among its access entries, so it is removed.
        assertEquals(listOf(Lounge("FRA", listOf(firstClass))), LoungeAccessFilter().filterHonOrFirstClass(listOf(frankfurt)))
    }
}
