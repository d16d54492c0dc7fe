package app.notification.live

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import app.config2.FeatureFlag
import app.config2.FeatureFlags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.notification.providers.live.scheduler.LiveNotificationIntentReceiver
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.waitFor
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * With the remote config's live activities on, the sync that stores a PNR login's trip schedules the live notification's
 * alarms for its flight; the start alarm's broadcast shows the live flight-status notification, the end alarm's removes it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveNotificationSchedulerTest {

    /** The remote config stand-in is one per JVM: later tests start from its own empty defaults again. */
    @After
    fun forgetDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun flightsStartAlarmShowsTheLiveNotificationAndItsEndAlarmRemovesIt() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FeatureFlags.DebugFeatureFlags().asMap() + (FeatureFlag.LIVE_ACTIVITIES_ENABLED.firebaseKey to true))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("ABC123", "Anna", "Schmidt")

        // The alarms of the booking's first flight, LH400 (the live notification's id is its operating flight number's).
        val alarms = shadowOf(activity.application.getSystemService(AlarmManager::class.java))
        fun alarm(type: Int): PendingIntent? = alarms.scheduledAlarms.mapNotNull { it.operation }.firstOrNull { op ->
            shadowOf(op).savedIntent.let { it.component?.className == LiveNotificationIntentReceiver::class.java.name &&
                it.getIntExtra("liveNotificationIntentType", -1) == type && it.getIntExtra("liveNotificationNotificationId", 0) == "LH400".hashCode() }
        }
        val start = waitFor { alarm(0) } ?: throw AssertionError("no live notification alarm: " + alarms.scheduledAlarms.map { it.operation?.let { op -> shadowOf(op).savedIntent } })
        val manager = activity.getSystemService(NotificationManager::class.java)
        fun live() = manager.activeNotifications.filter { it.tag == "LIVE_ACTIVITY" && it.id == "LH400".hashCode() }

        start.send()
        waitFor { live().singleOrNull() }
        assertTrue(manager.activeNotifications.map { it.tag }.toString(), live().size == 1)

        alarm(1)!!.send()
        waitFor { live().isEmpty().takeIf { it } }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(live().isEmpty())
    }
}
