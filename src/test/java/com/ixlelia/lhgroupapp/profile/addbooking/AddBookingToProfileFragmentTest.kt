package com.ixlelia.lhgroupapp.profile.addbooking

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment
import com.ixlelia.lhgroupapp.draneFen.page.DraneFenPageFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.signInWithOneId
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import com.ixlelia.lhgroupapp.testing.laidOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import profile.addbooking.AddBookingToProfileViewModel

/**
 * A signed-in member adds a booking to the profile (All flights' add booking, ScreenDestination.AddBookingToProfileScreen's form,
 * the names the profile's): proceed adds it on the replacement server, the toast names it, and All flights lists
 * the profile's trip once the sync it schedules has run.
 */
@RunWith(RobolectricTestRunner::class)
class AddBookingToProfileFragmentTest {

    @Test
    fun aSignedInMemberAddsABookingToTheProfile() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.signInWithOneId()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        waitFor { (navController.currentDestination?.id == R.id.bottom_nav_profile).takeIf { it } }

        // All flights' add booking, for a member: the form, its names the profile's.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        // The empty page's button, or the one over the list where the server's profile holds an earlier test's trip.
        waitFor { clickable(activity.findViewById(R.id.allFlightsContent), activity.getString(R.string.all_flights_add_booking))?.also { it.click() }
            ?: activity.findViewById<View>(R.id.extFloatingActionButton)?.takeIf { it.isShown }?.also { it.performClick() } }!!
        val form = waitFor { (activity.shownScreen() as? AddBookingToProfileFragment)?.view }!!
        assertEquals("Schmidt", form.findViewById<EditText>(R.id.third_edit_text).text.toString())
        form.findViewById<EditText>(R.id.first_edit_text).setText("ABC123")
        waitFor { clickable(form, activity.getString(R.string.ids_proceed_button_label)) }!!.click()

        waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals("Booking ABC123 added to your profile", ShadowToast.getTextOfLatestToast())
        waitFor { activity.shownScreen() as? AllFlightsFragment }!!
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        waitFor { texts(laidOut(activity.findViewById<View>(R.id.allFlightsContent))).takeIf { "JFK" in it } }
            ?: error("All flights shows ${texts(activity.findViewById(R.id.allFlightsContent))}")
    }

    @Test
    fun aBookingTheServerDoesNotFindShowsTheErrorBanner() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = openForm(activity)
        val form = screen.requireView()
        // A code no booking of the replacement server has: the server answers 400 (BookingNotFound).
        form.findViewById<EditText>(R.id.first_edit_text).setText("ZZZ999")
        waitFor { clickable(form, activity.getString(R.string.ids_proceed_button_label)) }!!.click()

        val viewModel = ViewModelProvider(screen, screen.defaultViewModelProviderFactory)[AddBookingToProfileViewModel::class.java]
        waitFor { viewModel.uiModel.value?.takeIf { it.isVisible } }!!
        assertTrue(activity.shownScreen() is AddBookingToProfileFragment)
    }

    @Test
    fun theBannersActionOpensWhatsNew() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The early-access banner's action button (BannerViewModel: NavigateToWhatsNew).
        openForm(activity).onActionButtonClick()

        waitFor { activity.shownScreen() as? DraneFenPageFragment }!!
    }

    /** Signs a member in and opens the form from All flights' add booking. */
    private fun openForm(activity: MainActivity): AddBookingToProfileFragment {
        activity.signInWithOneId()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        waitFor { (navController.currentDestination?.id == R.id.bottom_nav_profile).takeIf { it } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        waitFor { clickable(activity.findViewById(R.id.allFlightsContent), activity.getString(R.string.all_flights_add_booking))?.also { it.click() }
            ?: activity.findViewById<View>(R.id.extFloatingActionButton)?.takeIf { it.isShown }?.also { it.performClick() } }!!
        return waitFor { (activity.shownScreen() as? AddBookingToProfileFragment)?.takeIf { it.view != null } }!!
    }
}
