package com.ixlelia.lhgroupapp.irreg

import android.app.AlarmManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the replacement server's IRR567 (its flight LH400 in five days cancelled) added on All flights; the
 * sync that follows schedules the trip's check-in alarm, whose intent, for a disrupted bound, opens the irregularity
 * screen (the nav graph's entry destination), which lists the cancelled flight.
 */
@RunWith(RobolectricTestRunner::class)
class IrregFragmentTest {

    @Test
    fun disruptedTripsAlarmOpensItsIrregularity() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val firstHost = first.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (firstHost.childFragmentManager.primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        first.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        waitFor { clickable(first.findViewById(R.id.allFlightsContent), first.getString(R.string.all_flights_add_booking)) }!!.click()
        val form = first.findViewById<View>(R.id.pnrLoginProceed).rootView
        form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText("IRR567")
        form.findViewById<EditText>(R.id.pnrLoginFirstName).setText("Paul")
        form.findViewById<EditText>(R.id.pnrLoginLastName).setText("Brandt")
        form.findViewById<View>(R.id.pnrLoginProceed).performClick()

        // The app sets its alarms on the application's alarm manager.
        val alarms = shadowOf(first.application.getSystemService(AlarmManager::class.java))
        val tap: Intent = waitFor {
            alarms.scheduledAlarms.mapNotNull { it.operation?.let { op -> shadowOf(op).savedIntent } }.firstOrNull { intent ->
                intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")?.contains(R.id.entry_destination) == true
            }
        } ?: throw AssertionError("no alarm opens the irregularity screen: " + alarms.scheduledAlarms.map { it.operation?.let { op -> shadowOf(op).savedIntent?.extras?.keySet() } })
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun primary() = host.childFragmentManager.primaryNavigationFragment
        // A screen the start opens above it (the sign-in, the onboarding) goes back to the irregularity screen.
        var backs = 0
        var screen: IrregFragment? = null
        val deadline = System.currentTimeMillis() + 120_000
        while (screen == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            when (val shown = primary()) {
                is IrregFragment -> screen = shown
                null -> Unit
                else -> if (backs++ < 3) activity.onBackPressedDispatcher.onBackPressed()
            }
            Thread.sleep(200)
        }
        val irreg = screen ?: throw AssertionError("shown instead: " + primary())
        val shown = waitFor { texts(irreg.requireView()).takeIf { all -> all.any { "400" in it } } }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertTrue(shown.toString(), shown!!.any { "LH" in it && "400" in it })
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
        ?.lastOrNull { SemanticsActions.OnClick in it.config && nodeTexts(it).any { t -> text in t } }

    /** The texts a view shows: its text views' and its compose views' texts and content descriptions. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).flatMap {
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodeTexts)
}
