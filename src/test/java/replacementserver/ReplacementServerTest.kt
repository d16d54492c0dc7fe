/*
 * Starts MainActivity against the replacement server and reads the app's SQLite database directly
 * until the airport table holds the server's set. The bundled set is written first, so a single
 * read right after setup could miss HAM and LHR. The test therefore polls until LHR appears or two
 * minutes pass.
 */
package replacementserver

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.ixlelia.lhgroupapp.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's start against the replacement back end that the test run starts (ReplacementServerStarter). */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerTest {

    @Test
    fun startStoresTheServersNewerAirportSet() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The bundled set (init/airports.json) is stored first; the server's newer set adds HAM and LHR.
        var codes = emptySet<String>()
        // Each pass sleeps 200 ms, idles the main looper so queued work runs, and then rereads the
        // table. The assertion reports the last codes read if the deadline passes first.
        val deadline = System.currentTimeMillis() + 120_000
        while ("LHR" !in codes && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            ShadowLooper.idleMainLooper()
            codes = airportCodes()
        }
        assertTrue(codes.toString(), codes.containsAll(listOf("FRA", "HAM", "LHR")))
    }

    private fun airportCodes(): Set<String> {
        val file = ApplicationProvider.getApplicationContext<android.content.Context>().getDatabasePath("lhgroupapp.db")
        // The database file does not exist until the app creates it. Returning the empty set keeps
        // the loop polling.
        if (!file.exists()) return emptySet()
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT iataCode FROM airport", null).use { c -> buildSet { while (c.moveToNext()) add(c.getString(0)) } }
        }
    }
}
