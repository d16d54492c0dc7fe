package com.ixlelia.lhgroupapp.login.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.widget.Button
import androidx.navigation.Navigation
import app.auth4.OneIdLoginErrorDialog
import app.destination2.NavigationEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import profile.logout.ProfileLogoutDialogFragment

/**
 * The OneID login opened by a login request (as the More menu and My flights send it), through the
 * app's wiring. Without a browser for the hosted login page the login error dialog shows; confirming
 * it leaves the login. With one, the replacement server's OneID page signs the customer in.
 */
@RunWith(RobolectricTestRunner::class)
class OneIdLoginFragmentTest {

    /**
     * Crashlytics' crash handler ends the process (System.exit) when no handler was installed before it, as under the
     * JVM; the signed-in app's background work may still fail while the harness tears the app down after a test.
     */
    @After
    fun logLateBackgroundFailures() {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("After the test, in ${thread.name}: $error") }
    }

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

    @Test
    fun signInOnTheHostedPageStoresTheProfileSessionAndLogoutEndsIt() {
        installBrowser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        activity.navigator().navigate(NavigationEvent.NavigationEventLoginRequest())
        ShadowLooper.idleMainLooper()
        val login = navHost.childFragmentManager.primaryNavigationFragment as OneIdLoginFragment
        assertFalse(login.getProfileData().isSignedIn())

        // The hosted login page (the replacement server's OneID) sends the browser back with a code.
        val started = shadowOf(activity).nextStartedActivityForResult
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val page = URL(request.toUri().toString()).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(page.getHeaderField("Location"))).build()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, response.toIntent())

        // The token exchange and the sign-in run on background threads and end on the main thread.
        val deadline = System.currentTimeMillis() + 120_000
        while (navController.currentDestination?.id != R.id.bottom_nav_profile && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(login.getProfileData().isSignedIn())
        assertEquals(R.id.bottom_nav_profile, navController.currentDestination?.id)

        // Logging out (the profile's logout dialog) revokes the session and leaves the profile state.
        val logout = ProfileLogoutDialogFragment.newInstance("Profile")
        logout.show(activity.supportFragmentManager, "PROFILE_LOGOUT_DIALOG")
        ShadowLooper.idleMainLooper()
        logout.requireDialog().findViewById<Button>(R.id.positiveButton).performClick()
        val logoutDeadline = System.currentTimeMillis() + 120_000
        while (logout.isAdded && System.currentTimeMillis() < logoutDeadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertFalse(logout.isAdded)
        assertFalse(login.getProfileData().isSignedIn())
    }

    /** A browser for AppAuth's hosted page (a device under Robolectric has none). */
    private fun installBrowser() {
        val packageManager = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        packageManager.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }
}
