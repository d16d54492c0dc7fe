package com.ixlelia.lhgroupapp.booking.search

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The Book tab, reached from the app's start through the component's wiring, shows the flight search form. */
@RunWith(RobolectricTestRunner::class)
class SearchBookingFragmentTest {

    @Test
    fun bookTabShowsTheSearchForm() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.flightSelect
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SearchBookingFragment
        val form = screen.requireView()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.text_view_booking_from).visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.button_search).visibility)
    }
}
