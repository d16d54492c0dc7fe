package com.ixlelia.lhgroupapp.customerService.zenteDex

import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.nodeTexts
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The More menu's help entry opens the help centre's trip picker, which lists the stored trips, earliest first;
 * choosing one opens the help centre for that trip's bound.
 */
@RunWith(RobolectricTestRunner::class)
class ZenteDexFragmentTest {

    @Test
    @Config(qualifiers = "h4000dp") // a tall screen: the More menu's help entry is low in its list
    fun choosingATripOpensTheHelpCentreForItsBound() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        activity.addBooking("ABC123", "Anna", "Schmidt")
        val first = waitFor { app.boundRepository.observeTrips().blockingFirst().minByOrNull { it.firstSegment.departure.scheduledTime } }!!

        // Content that comes with later frames (the More menu's entries, the loaded trips) is laid out as a device's frame would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        val help = activity.getString(R.string.ids_menu_passenger_help)
        waitFor { clickable(activity.shownScreen()?.view?.let(::laidOut), help) }?.click()
            ?: error("no $help entry on ${activity.shownScreen()} (${activity.shownScreen()?.view?.run { "${width}x$height" }}): " + activity.shownScreen()?.view?.let(::texts))
        val picker = waitFor { activity.shownScreen() as? ZenteDexFragment }!!
        val iata = first.firstSegment.departureAirport.iataCode
        val card = waitFor { picker.view?.let(::laidOut)?.let(::nodes)?.firstOrNull { SemanticsActions.OnClick in it.config && nodeTexts(it).any { t -> iata in t } } }
            ?: error("no card of $iata: " + texts(picker.requireView()))
        card.click()

        waitFor { activity.shownScreen() as? HelpCenterFragment }!!
        val entry = Navigation.findNavController(activity, R.id.main_nav_host_fragment).currentBackStackEntry!!
        assertEquals(first.id, entry.arguments?.getString("boundId"))
    }
}
