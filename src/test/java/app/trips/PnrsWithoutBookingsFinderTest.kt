package app.trips

import app.booking3.Bound
import app.pnr.Pnr
import org.junit.Assert.assertEquals
import org.junit.Test

/** The all flights list shows a skeleton card for each booking that has no bound yet. */
class PnrsWithoutBookingsFinderTest {

    @Test
    fun bookingsWithAnUpcomingOrRecentBoundAreLeftOutInOrder() {
        val pnrs = listOf("AAA111", "BBB222", "CCC333", "DDD444").map { Pnr(it, "Ada", "Lovelace") }

        val withoutBookings = PnrsWithoutBookingsFinder().findPnrsWithoutBookings(
            pnrs,
            upcomingBounds = listOf(Bound(tripPnr = "BBB222")),
            recentBounds = listOf(Bound(tripPnr = "DDD444")),
        )

        assertEquals(listOf("AAA111", "CCC333"), withoutBookings)
    }
}
