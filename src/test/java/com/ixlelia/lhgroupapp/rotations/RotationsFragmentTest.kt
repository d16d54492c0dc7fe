package com.ixlelia.lhgroupapp.rotations

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The rotations screen of a flight status result finds the aircraft's flight (here LH401 from New
 * York, today) on the replacement server and shows its card.
 */
@RunWith(RobolectricTestRunner::class)
class RotationsFragmentTest {

    @Test
    fun showsTheCardOfTheAircraftsFlight() {
        // Frames at a display's 60 Hz: a looping loading animation asks for every frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(
            R.id.dest_rotations,
            Bundle().apply {
                putString("operatingAirline", "LH")
                putString("operatingNumber", "401")
                putLong("dateMillis", LocalDate.now().toDateTimeAtStartOfDay(DateTimeZone.UTC).millis)
                putString("departureAirportCityName", "New York")
                putSerializable("rootEntry", RotationsRootEntry.FLIGHT_STATUS_RESULT_DETAILS)
            },
        )
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        fun texts() = ((screen()?.view as? ViewGroup)?.getChildAt(0) as? RootForTest)?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = false)
            ?.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.orEmpty()
        // The lookup answers on the network thread: wait for the card up to two minutes.
        val deadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if ("LH401" !in texts()) Thread.sleep(100)
        } while (("LH401" !in texts()) && System.currentTimeMillis() < deadline)
        // Then the screen settles as long as before (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(8000, TimeUnit.MILLISECONDS)

        assertTrue(screen().toString(), screen() is RotationsFragment)
        assertTrue(texts().toString(), "LH401" in texts())
    }
}
