package com.ixlelia.lhgroupapp.airport.lounge

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.destination2.AirportDestination
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * Once the start's master data sync has stored the replacement server's lounges, an airport's lounge button
 * (AirportDestination.OpenIataCodeAction, as the airport services screen sends it) opens Frankfurt's lounges
 * (LoungeListFragment) with the "HON / First only" filter (its First Class lounge admits only First Class and HON
 * guests). At noon, "Open now" leaves out the First Class lounge (open 06:00-10:00); a tap on a lounge opens its
 * details (LoungeDetailsFragment): location, opening hours for each weekday, facilities.
 */
@RunWith(RobolectricTestRunner::class)
class LoungeListFragmentTest {

    @Test
    fun airportsLoungeButtonListsItsLoungesOpenNowLeavesOutTheClosedOneAndALoungeOpensItsDetails() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent

        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        // Lays the composition out first (Robolectric draws no frames that would), so that the lists' items are placed.
        fun nodes(merged: Boolean) = ((screen()?.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)
            ?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = merged).orEmpty()
        fun texts() = nodes(false).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 120_000
            while (!done() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        fun click(text: String) = nodes(true)
            .first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        waitFor { runBlocking { app.loungeDao.hasLounges() } }
        activity.globalNavigator.navigate(AirportDestination.OpenIataCodeAction("FRA"))
        waitFor { "First Class Lounge B" in texts() }
        assertTrue(screen().toString(), screen() is LoungeListFragment)
        // The list's first lounges (sorted by name) in the small test window.
        assertTrue(texts().toString(), listOf("Business Lounge A26", "First Class Lounge B", "HON / First only").all { it in texts() } && texts().any { it.startsWith("Frankfurt") })

        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().toDateTime(LocalTime(12, 0)).millis)
        try {
            click("Open now")
            waitFor { "First Class Lounge B" !in texts() }
            assertTrue(texts().toString(), "First Class Lounge B" !in texts() && "Business Lounge A26" in texts() && "Senator Lounge Z" in texts())

            click("Business Lounge A26")
            waitFor { "Opening hours" in texts() }
            assertTrue(screen().toString(), screen() is LoungeDetailsFragment)
            val wifi = activity.getString(ResourceIds.facilityWifi)
            assertTrue(texts().toString(), listOf("Business Lounge A26", "Terminal 1, Concourse A, gate A26", wifi).all { it in texts() })
            assertTrue(texts().toString(), texts().count { "5:30" in it } == 7)
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }
}
