/*
 * Exercises the deduplicator directly and through BoardingPassMerger. The entities share pnr, last
 * name and flight and differ only in key, first name, lastChanged and deletedAt.
 */
package app.boardingpass3

import app.boardingpassdb.BoardingPassEntity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which stored passes the sync marks deleted: older duplicates, passes already marked, and (with no trips) every pass. */
class BoardingPassDeduplicatorTest {

    private fun pass(key: String, lastChanged: Long, firstName: String = "ANNA", deletedAt: DateTime? = null) = BoardingPassEntity(
        key = key, pnr = "ABC123", firstName = firstName, lastName = "MEIER", airlineIata = "LH", number = "400",
        lastChanged = DateTime(lastChanged), passengerTicketNumber = null, htmlUrl = "https://h/$key", pkpassUrl = "https://p/$key",
        htmlFile = null, pkpassFile = null, deletedAt = deletedAt,
    )

    @Test
    fun olderDuplicatesAndMarkedPassesAreSelected() {
        // Same passenger and flight as newest but an older lastChanged (1 000 against 2 000 ms),
        // so old is the one selected.
        val old = pass("d1", 1_000)
        val newest = pass("d2", 2_000)
        // Same lastChanged as old but a different first name, so it counts as another passenger
        // and is kept.
        val otherPassenger = pass("d3", 1_000, firstName = "BEN")
        // Already marked deleted, so it is selected even though it has no duplicate.
        val marked = pass("d4", 500, firstName = "CARL", deletedAt = DateTime(600))

        val selected = BoardingPassDeduplicator().removeDuplicates(listOf(old, newest, otherPassenger, marked))

        assertEquals(setOf(old, marked), selected.toSet())
    }

    @Test
    fun withoutTripsEveryStoredPassIsDeletedAndNoFetchedPassStored() {
        val stored = listOf(pass("d1", 1_000), pass("d3", 1_000, firstName = "BEN"))

        // The third argument, the trips, is empty. Every stored pass is deleted, and the fetched
        // d5 is not stored even though it is the newest.
        val (deleted, updated) = BoardingPassMerger(BoardingPassDeduplicator(), BoardingPassSplitter())
            .mergeBoardingPasses(stored, listOf(pass("d5", 3_000)), emptyList())

        assertEquals(stored.toSet(), deleted.toSet())
        assertEquals(emptyList<BoardingPassEntity>(), updated)
    }
}
