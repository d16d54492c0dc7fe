package app.airline2

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.ixlelia.lhgroupapp.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's start syncs the airline reference data: bundled init/airlines.json, then the MDS airlines service. */
@RunWith(RobolectricTestRunner::class)
class AirlineMdsSyncTest {

    @Test
    fun startStoresTheBundledAirlinesThenTheServersNewerSet() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The bundled set holds LH, LX, OS, SN; the replacement server's newer set adds EW and EN.
        var codes = emptySet<String>()
        val deadline = System.currentTimeMillis() + 120_000
        while ("EW" !in codes && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            ShadowLooper.idleMainLooper()
            codes = airlineCodes()
        }
        assertTrue(codes.toString(), codes.containsAll(listOf("LH", "SN", "EW")))
    }

    private fun airlineCodes(): Set<String> {
        val file = ApplicationProvider.getApplicationContext<android.content.Context>().getDatabasePath("lhgroupapp.db")
        if (!file.exists()) return emptySet()
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT iata_code FROM airlines", null).use { c -> buildSet { while (c.moveToNext()) add(c.getString(0)) } }
        }
    }
}
