package com.ixlelia.lhgroupapp.belveLio

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From the start: a booking retrieved by its code lists its trip on All flights; its card opens the flight details,
 * whose first leg (LH100, a checked bag) links to the baggage screen; there the flight's card (its number), opened,
 * shows the bag's tag number, passenger and status.
 */
@RunWith(RobolectricTestRunner::class)
class BelveLioFragmentTest {

    @Test
    fun flightDetailsBaggageLinkShowsTheBags() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        val addBooking = activity.getString(R.string.all_flights_add_booking)
        waitFor { clickable(activity.findViewById(R.id.allFlightsContent), addBooking) }!!.click()
        val form = activity.findViewById<View>(R.id.pnrLoginProceed).rootView
        form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText("XYZ789")
        form.findViewById<EditText>(R.id.pnrLoginFirstName).setText("Max")
        form.findViewById<EditText>(R.id.pnrLoginLastName).setText("Weber")
        form.findViewById<View>(R.id.pnrLoginProceed).performClick()
        waitFor { clickable(activity.findViewById(R.id.allFlightsContent), "FRA → HAM") }!!.click()

        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment?.view
        waitFor { clickable(screen(), activity.getString(R.string.baggage_details)) }!!.click()
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? BelveLioFragment)?.let { clickable(screen(), "100") } }!!.click()
        val shown = waitFor { screen()?.let { nodes(it).flatMap(::texts) }?.takeIf { "0220612345" in it } }.orEmpty()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertEquals(R.id.belveLioFragment, host.navController.currentDestination?.id)
        assertEquals(listOf(true, true, true), listOf("0220612345", "Max Weber", activity.getString(R.string.baggage_status_loaded)).map { it in shown })
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun <T> waitFor(get: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 120_000
        var value = get()
        while (value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            value = get() ?: run { Thread.sleep(100); get() }
        }
        return value
    }

    private fun clickable(view: View?, text: String) = view?.let { nodes(it) }
        ?.lastOrNull { SemanticsActions.OnClick in it.config && texts(it).any { t -> text in t } }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
