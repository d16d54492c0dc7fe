/*
 * Runs BoardingPassSynchronizer against a real in-memory Room database, then checks what
 * DownloadedBoardingPassChecker reports. Two passes are stored and one of them is marked deleted.
 * The synchronizer is only constructed and never called, so the test expects construction alone to
 * fill the selected-id store that the checker reads.
 */
package app.boardingpass3

import androidx.room.Room
import app.boardingpass4.BoardingPassId
import app.boardingpassdb.BoardingPassEntity
import app.booking3.FlightNumber
import app.di.SchedulerModule
import app.preferences3.CommonPreferencesImpl
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Stored passes in the app's database (table BoardingPass) are known as downloaded once the synchronizer runs; passes marked deleted are not. */
@RunWith(RobolectricTestRunner::class)
class BoardingPassSynchronizerTest {

    private fun pass(key: String, firstName: String) = BoardingPassEntity(
        key = key, pnr = "ABC123", firstName = firstName, lastName = "MEIER", airlineIata = "LH", number = "400",
        lastChanged = DateTime(1_000), passengerTicketNumber = "2201234567890", htmlUrl = "https://h/$key", pkpassUrl = "https://p/$key",
        htmlFile = null, pkpassFile = null, deletedAt = null,
    )

    @Test
    fun storedPassesAreKnownAsDownloaded() {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the blocking DAO calls below run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.boardingPassDao()
        dao.insertAll(listOf(pass("d1", "ANNA"), pass("d2", "BEN"))).blockingAwait()
        // d2 (BEN) stays in the table with deletedAt set; the final size check of 2 shows that
        // marking a pass does not remove its row.
        dao.markDeleted(listOf("d2"), DateTime(2_000)).blockingAwait()
        // Trampoline runs work immediately on the calling thread, so every scheduler slot is
        // synchronous and the assertions need no waiting.
        val now = Schedulers.trampoline()
        val schedulers = SchedulerModule.createDispatcherProvider(now, now, now, now, now)
        val preferences = BoardingPassCountPreferences(CommonPreferencesImpl(context = context))
        val idStore = SelectedIdStore(schedulers)

        BoardingPassSynchronizer(BoardingPassCounter(preferences, schedulers), idStore, BoardingPassKeyMapper(), dao, schedulers)

        // Looks passengers up by first name, last name and flight, which match the stored
        // entities' ANNA or BEN, MEIER and LH 400.
        val checker = DownloadedBoardingPassChecker(idStore, PassengerKeyFactory())
        assertTrue(checker.contains(BoardingPassId("ANNA", "MEIER", FlightNumber("LH", "400"))))
        assertFalse(checker.contains(BoardingPassId("BEN", "MEIER", FlightNumber("LH", "400"))))
        assertEquals(2, dao.getAll().blockingGet().size)
        db.close()
    }
}
