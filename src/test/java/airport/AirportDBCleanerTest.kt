/*
 * Puts one airport and no flights into an in-memory Room database and runs
 * AirportDBCleaner.deleteAllUnusedAirports. It expects the airport table to be empty afterwards.
 */
package airport

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.airport.db.AirportDB
import app.airport.db.CityDB
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeZone
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cleaner removes the stored airports that no stored flight uses. */
@RunWith(RobolectricTestRunner::class)
class AirportDBCleanerTest {

    /**
     * Main-thread queries are allowed because the test calls the DAOs directly on its own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun withoutFlightsEveryStoredAirportIsDeleted() = runBlocking {
        val city = CityDB("FRA", "Frankfurt", "DE", "Germany", DateTimeZone.UTC)
        // One airport with its city; both further lists are empty.
        db.airportDao().insertAll(listOf(AirportDB(iataCode = "FRA", cityDB = city)), emptyList(), emptyList())

        AirportDBCleaner(db.airportDao(), db.flightDao(), db.airportNameStore(), db.countryNameStore()).deleteAllUnusedAirports()

        assertTrue(db.airportDao().isEmpty())
    }
}
