/*
 * Queries an empty in-memory AppDatabase for the lounges stored for one airport.
 */
package app.lounge2

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored lounges of an airport. */
@RunWith(RobolectricTestRunner::class)
class LoungeDaoTest {

    /**
     * The database lives in memory and is built per test instance, so nothing stored elsewhere is
     * seen. Main-thread queries are allowed because runBlocking calls the DAO on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun anAirportWithoutStoredLoungesHasNone() = runBlocking {
        // An airport with nothing stored yields an empty list, not null or an error.
        assertEquals(emptyList<LoungeDBRel>(), db.loungeDao().getLoungesWithSortedDepartures("FRA"))
    }
}
