package com.ixlelia.lhgroupapp.airport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * From the app's start: the Book tab's origin field opens the airport chooser, which lists the airports
 * of the bundled airport data; choosing one returns to the search form with the airport filled in.
 */
@RunWith(RobolectricTestRunner::class)
class AirportChooserFragmentTest {

    @Test
    fun originFieldOpensTheChooserAndTheChosenAirportFillsTheForm() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.flightSelect
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (navHost.childFragmentManager.primaryNavigationFragment as SearchBookingFragment).requireView()
            .findViewById<View>(R.id.text_view_booking_from).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val chooser = navHost.childFragmentManager.primaryNavigationFragment as AirportChooserFragment
        val root = (chooser.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // Robolectric draws no frames, so the layout a frame would do (the list's rows) is done here, as Compose's test rule does.
        fun shown(): Map<String, SemanticsNode> = root.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { it.joinToString() to node } }.toMap()
        val frankfurt = "Frankfurt International (FRA), Germany"
        // The airports are read from the database, which the start fills from the bundled data in the background.
        val deadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (frankfurt !in shown()) Thread.sleep(100)
        } while ((frankfurt !in shown()) && System.currentTimeMillis() < deadline)
        // Then the screen settles as long as before (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS)
        assertTrue(shown().keys.toString(), frankfurt in shown())

        shown().getValue(frankfurt).config[SemanticsActions.OnClick].action!!.invoke()
        val deadline2 = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (navHost.childFragmentManager.primaryNavigationFragment !is SearchBookingFragment) Thread.sleep(100)
        } while ((navHost.childFragmentManager.primaryNavigationFragment !is SearchBookingFragment) && System.currentTimeMillis() < deadline2)
        // Then the screen settles as long as before (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)

        val form = (navHost.childFragmentManager.primaryNavigationFragment as SearchBookingFragment).requireView()
        assertEquals("Frankfurt International (FRA)", form.findViewById<TextView>(R.id.text_view_booking_from).text.toString())
    }
}
