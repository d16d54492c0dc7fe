/*
 * Tests AirlineRepositoryImpl built from the real persister, file source, network source and
 * database provider over an in-memory Room database. Only the airline service, the scheduler set,
 * the clock and the error reporter are replaced. The first test fills the empty table from the
 * bundled file, then runs an update whose served answer has no airlines and expects the stored set
 * to stay. The second expects a full replacement to leave only the new airline when no flights
 * exist.
 */
package app.airline2

import airline.AirlineMapper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.airline.api.AirlineMapped
import app.airline.api.AirlineResponseMapper
import app.airline.api.AirlineService
import app.booking3.Airline
import app.config3.EndpointGoneErrorMapper
import app.datetime.EpochClock
import app.dispatch.DispatcherProvider
import app.json.MoshiJsonConverter
import app.locale4.FileCache
import app.mds.MdsTimestamp
import com.ixlelia.lhgroupapp.core.api.airline.AirlineResponse
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.ErrorReporter

/** The airline chain's rules: the bundled file fills an empty table; an empty MDS update keeps what is stored. */
@RunWith(RobolectricTestRunner::class)
class AirlineRepositoryImplTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * Every scheduler is trampoline, which runs scheduled work on the calling thread right away,
     * so each Rx chain has finished before the next assertion runs.
     */
    private val schedulers = object : DispatcherProvider {
        override val dbIO = Schedulers.trampoline()
        override val computation = Schedulers.trampoline()
        override val networkIO = Schedulers.trampoline()
        override val diskIO = Schedulers.trampoline()
        override val mainThread = Schedulers.trampoline()
    }
    /**
     * The fake service returns this answer for any requested timestamp: a newer timestamp and an
     * empty airline list.
     */
    private var served = AirlineResponse("2026-06-01T00:00:00Z", emptyList())
    /**
     * The file cache's clock is fixed at zero milliseconds.
     */
    private val repository = AirlineRepositoryImpl(
        airlineDBPersister = AirlineDBPersister(db.airlineDao(), db.flightDao(), AirlineMapper()),
        airlineFileDataSource = AirlineRemoteSource(AirlineResponseMapper(), schedulers,
            FileCache(ApplicationProvider.getApplicationContext(), MoshiJsonConverter(), object : EpochClock { override fun currentMillis() = 0L })),
        airlineNetworkDataSource = AirlineApiSource(object : AirlineService {
            override fun fetchAirlines(dataTimestamp: String?) = Single.just(served)
        }, AirlineResponseMapper(), schedulers, EndpointGoneErrorMapper()),
        airlineDBProvider = AirlineRepository(db.airlineDao(), AirlineMapper(), schedulers),
        errorReportLogger = object : ErrorReporter {
            // Every report is dropped, so an error inside the chain shows up only through the
            // assertions.
            override fun logException(throwable: Throwable) = Unit
            override fun logExceptionWithMessage(throwable: Throwable, message: String) = Unit
            override fun logExceptionWithKeys(throwable: Throwable, vararg customKeys: Pair<String, String>) = Unit
            override fun logMessage(message: String) = Unit
            override fun reportGlobalError(globallyReportedError: GloballyReportedError) = Unit
        },
    )

    @Test
    fun bundledFileFillsTheTableAndAnEmptyUpdateKeepsIt() = runBlocking {
        // The table starts empty, so the repository reports itself disabled until the bundled file
        // is loaded.
        assertFalse(repository.isEnabled())
        // The load returns the timestamp written in the bundled file.
        assertEquals("2026-01-01T00:00:00Z", repository.loadFromFileIntoDatabase())
        assertTrue(repository.isEnabled())
        val bundled = repository.observeConfigs().blockingFirst()
        assertTrue(Airline("LH", "Lufthansa") in bundled)

        // The update returns the served timestamp even though the served list is empty. The next
        // line shows the stored airlines are unchanged.
        assertEquals("2026-06-01T00:00:00Z", repository.updateEntities(MdsTimestamp(true, "2026-01-01T00:00:00Z")))
        assertEquals(bundled, repository.observeConfigs().blockingFirst())
    }

    @Test
    fun withoutFlightsReplacingTheAirlinesDropsTheOldOnes() = runBlocking {
        repository.loadFromFileIntoDatabase()
        // With no stored flights, nothing keeps a bundled airline, so the replacement leaves
        // exactly the one passed in.
        repository.replaceAllAirports(AirlineMapped("2026-06-01T00:00:00Z", listOf(Airline("EN", "Air Dolomiti"))))
        assertEquals(listOf(Airline("EN", "Air Dolomiti")), repository.observeConfigs().blockingFirst())
    }
}
