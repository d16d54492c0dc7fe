package com.ixlelia.lhgroupapp.flightstatus.results

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.CalendarContract
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.airport2.LocationKind
import app.flightsearch.FlightSearchType
import app.flightstatus.FlightStatusIds
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByAirportCriteria
import app.flightstatus.search.TimeRangeData
import app.flightstatus.inject.FlightStatusSingleResultViewModel
import app.quickactions.QuickActionsSheet
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.flightstatus.results.singleResult.FlightStatusSingleResultFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.nodeTexts
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import flightsearch.FlightSearchEvent
import flightsearch.FlightStatusSearchViewModel
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The actions on flight status results: on the list of FRA's departures a long press on LH100's card adds it
 * to the calendar (the calendar's insert intent); its card opens its status, where a pull searches it again, the
 * overflow menu shares it (the share chooser) and adds it to the calendar, and Book now opens the booking search
 * for its route.
 */
@RunWith(RobolectricTestRunner::class)
class FlightStatusQuickActionsTest {

    @Test
    fun aFlightIsAddedToTheCalendarSharedAndBooked() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val search = ViewModelProvider(activity)[FlightStatusSearchViewModel::class.java]
        search.sendUiEvent(FlightSearchEvent.SetSearchCriteria(FlightStatusSearchCriteria(
            byAirportCriteria = SearchByAirportCriteria(airportName = "Frankfurt", selectedDepartureAirport = SelectedAirport("FRA", "DE", LocationKind.AIRPORT),
                date = LocalDate.now(), timeRangeData = TimeRangeData(LocalTime(0, 0), LocalTime(23, 59)), dateType = 1),
            searchType = FlightSearchType.BY_AIRPORT,
        )))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        search.sendUiEvent(FlightSearchEvent.ValidateAndSearch)
        fun view(): View? = activity.shownScreen()?.view
        fun sheetButton(id: Int) = activity.shownScreen()!!.childFragmentManager.fragments.filterIsInstance<QuickActionsSheet>()
            .single().requireView().findViewById<View>(id).performClick()
        fun started() = waitFor { shadowOf(activity).nextStartedActivity }!!
        fun assertCalendarEntry(event: Intent) {
            assertEquals(Intent.ACTION_INSERT, event.action)
            assertEquals("LH100 FRA - MUC", event.getStringExtra(CalendarContract.Events.TITLE))
            assertTrue(event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) < event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        }

        // The result list: a long press on a card opens its quick actions. The list is laid out first: when the list screen
        // starts before the search screen's results reach the shared state, it searches again and its cards arrive after
        // its first layout, which Robolectric (drawing no frames) does not redo by itself.
        waitFor { view()?.let { v -> nodes(laidOut(v)).lastOrNull { SemanticsActions.OnLongClick in it.config && "LH100" in nodeTexts(it) } } }!!
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        sheetButton(R.id.exportButton)
        assertCalendarEntry(started())

        // The card opens the flight's status; pulling it down searches the flight again.
        clickable(view(), "LH100")!!.click()
        val screen = waitFor { (activity.shownScreen() as? FlightStatusSingleResultFragment)?.takeIf { "Book now" in texts(it.requireView()) } }!!
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val loading = mutableListOf<Boolean>()
        ViewModelProvider(screen)[FlightStatusSingleResultViewModel::class.java].isLoading.observeForever { loading += it }
        val down = SystemClock.uptimeMillis()
        (0..20).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 20 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            screen.requireView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100f, 150f + 15 * step, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        waitFor { loading.takeIf { it.takeLast(2) == listOf(true, false) } }!!

        // Its overflow menu's quick actions: share and add to calendar; then Book now.
        fun overflow() = nodes(view()!!).last { SemanticsActions.OnClick in it.config &&
            it.children.any { c -> c.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(activity.getString(R.string.more_options)) } }.click()
        overflow()
        sheetButton(R.id.shareButton)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("LH100 FRA – MUC"))
        overflow()
        sheetButton(R.id.exportButton)
        assertCalendarEntry(started())

        clickable(view(), "Book now")!!.click()
        val booking = waitFor { activity.shownScreen() as? SearchBookingFragment }!!
        // The form looks its airports up by code in the background.
        waitFor { texts(booking.requireView()).takeIf { "Frankfurt International (FRA)" in it && "Munich International (MUC)" in it } }
        val form = texts(booking.requireView())
        assertTrue(form.toString(), "Frankfurt International (FRA)" in form && "Munich International (MUC)" in form)
    }
}
