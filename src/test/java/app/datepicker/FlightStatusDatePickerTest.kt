/*
 * Drives the real MainActivity under Robolectric: it navigates to the flight status shortcut and
 * finds the Compose date field by its semantics. It then opens the picker dialog, clicks a day
 * cell in the picker's GridView and confirms. Finally it waits for the field to show that day,
 * formatted by ScreenDateTimeFormatter. The grids helper walks the dialog's view tree to find the
 * month grid holding the day, matched where an adapter item equals the day's UTC start-of-day
 * millis. Each step waits for the previous step's UI to appear instead of assuming it is already
 * there.
 */
package app.datepicker

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import app.flightstatus.FlightStatusIds
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.waitFor
import datetime.ScreenDateTimeFormatter
import java.time.Duration
import java.util.Locale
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
 * From the start: the flight status search's date field (by flight number) opens the date picker DatePickerFactory builds
 * (a day before today to five after); a day picked there and confirmed is the search's date, shown in the field.
 */
@RunWith(RobolectricTestRunner::class)
class FlightStatusDatePickerTest {

    /**
     * Depth-first search that collects every GridView under view, including view itself; views
     * that are not containers contribute nothing.
     */
    private fun grids(view: View): List<GridView> = when (view) {
        is GridView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { grids(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pickedDayBecomesTheSearchDate() {
        // Sets Robolectric's choreographer frame delay to 16 ms before the activity is built.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        val screen = activity.findViewById<View>(R.id.main_nav_host_fragment)
        // The date field is the first node that has non-empty editable text and a click action. It
        // is looked up again on each call, so later checks see the current text.
        fun dateField() = nodes(screen).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty().isNotEmpty() && SemanticsActions.OnClick in node.config
        }
        waitFor { dateField() }!!.config[SemanticsActions.OnClick].action!!.invoke()
        val picker = waitFor { activity.supportFragmentManager.findFragmentByTag("SINGLE_DATE_PICKER") as DialogFragment? }!!

        // The picker opens on yesterday's month: the day taken is tomorrow, or yesterday where tomorrow is in another month.
        val today = LocalDate.now(DateTimeZone.UTC)
        // Example: on 31 March, tomorrow (1 April) is not in yesterday's month (March), so 30
        // March is used. On 15 March, tomorrow (16 March) is used. On 1 April, yesterday is 31
        // March and tomorrow is 2 April, so 31 March is used.
        val day = today.plusDays(1).takeIf { it.monthOfYear == today.minusDays(1).monthOfYear } ?: today.minusDays(1)
        // Grid items are compared with UTC start-of-day epoch millis, so the chosen day is
        // converted the same way.
        val millis = day.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
        // Waits until some grid in the dialog holds that day, since the picker's views may not
        // exist yet when the fragment is first found.
        val grid = waitFor { picker.dialog?.window?.decorView?.let(::grids)?.firstOrNull { g -> (0 until g.count).any { g.adapter.getItem(it) == millis } } }!!
        grid.performItemClick(null, (0 until grid.count).first { grid.adapter.getItem(it) == millis }, 0)
        // The confirm button's id is resolved by its resource name in the app's package.
        picker.requireDialog().findViewById<View>(activity.resources.getIdentifier("confirm_button", "id", activity.packageName)).performClick()

        val shown = ScreenDateTimeFormatter(Locale.getDefault()).formatDate(day)
        // waitFor gives null if the text never matches; after idling the main looper, the
        // assertion message reports the field's current text against the expected one.
        val field = waitFor { dateField()?.takeIf { it.config[SemanticsProperties.EditableText].text == shown } }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue("${dateField()?.config?.getOrNull(SemanticsProperties.EditableText)} != $shown", field != null)
    }
}
