package com.ixlelia.lhgroupapp.login.profile

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.navigation.Navigation
import app.auth4.OneIdLoginErrorDialog
import app.destination2.NavigationEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The OneID login opened by a login request (as the More menu and My flights send it), through the
 * app's wiring. The device has no browser for the hosted login page, so the login error dialog
 * shows; confirming it leaves the login.
 */
@RunWith(RobolectricTestRunner::class)
class OneIdLoginFragmentTest {

    @Test
    fun loginWithoutABrowserShowsTheLoginErrorAndGoesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        ShadowLooper.idleMainLooper()
        val start = navController.currentDestination?.id

        activity.navigator().navigate(NavigationEvent.NavigationEventLoginRequest())
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.dest_login, navController.currentDestination?.id)
        val login = navHost.childFragmentManager.primaryNavigationFragment as OneIdLoginFragment
        val dialog = login.childFragmentManager.findFragmentByTag("ONE_ID_LOGIN_ERROR_DIALOG") as OneIdLoginErrorDialog
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(start, navController.currentDestination?.id)
    }

    @Test
    fun profileTabOpensTheProfileDestination() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)

        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.bottom_nav_profile
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.bottom_nav_profile, navController.currentDestination?.id)
    }
}
