package com.ixlelia.lhgroupapp.profile.addbooking

import android.view.View
import androidx.navigation.Navigation
import app.destination2.ScreenDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.signInWithOneId
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A signed-in member adds a booking to the profile (manage booking's add-to-profile, ScreenDestination.AddBookingToProfileScreen,
 * with the booking's code and names): proceed adds it on the replacement server, the toast names it, and All flights lists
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

        // Nothing in the build calls manage booking's add-to-profile callback yet: its destination is sent here.
        activity.navigator().navigate(ScreenDestination.AddBookingToProfileScreen(PNRCredentials("ABC123", "Anna", "Schmidt")))
        val form = waitFor { (activity.shownScreen() as? AddBookingToProfileFragment)?.view }!!
        waitFor { clickable(form, activity.getString(R.string.ids_proceed_button_label)) }!!.click()

        waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals("Booking ABC123 added to your profile", ShadowToast.getTextOfLatestToast())
        waitFor { activity.shownScreen() as? AllFlightsFragment }!!
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        waitFor { texts(activity.findViewById<View>(R.id.allFlightsContent)).takeIf { "FRA → JFK" in it } }
            ?: error("All flights shows ${texts(activity.findViewById(R.id.allFlightsContent))}")
    }
}
