package app.messages

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.datetime.CurrentDateTime
import app.locale2.AndroidStringResources
import app.locale2.EpochTime
import app.locale4.AppContextHolder
import datasync.notification.NotificationState
import format.PeriodFormatter
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sync.NeverSyncedChecker

// The network-error banner text: the elapsed time since the last sync, or the never-synced text.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkErrorMapperTest {

    private val now = DateTime(2026, 12, 16, 12, 0)
    private val mapper = NetworkErrorMapper(
        AndroidStringResources(AppContextHolder(ApplicationProvider.getApplicationContext())),
        NeverSyncedChecker(),
        PrintPeriodFromNowInteractor(PeriodFormatter(), CurrentDateTime { now }),
    )

    @Test
    fun lastSyncIsShownInItsLargestWholeUnit() {
        assertEquals(
            "No connection. Last synced 2 hours ago",
            mapper.map(NotificationState.NetworkError(now.minusMinutes(150))).message,
        )
    }

    @Test
    fun neverSyncedGivesItsOwnText() {
        assertEquals(
            "Network error never synced message",
            mapper.map(NotificationState.NetworkError(EpochTime.epoch)).message,
        )
    }
}
