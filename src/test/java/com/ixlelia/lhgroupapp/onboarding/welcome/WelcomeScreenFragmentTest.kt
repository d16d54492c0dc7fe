/*
 * Both tests share startWelcomed. It runs a first start only to accept the privacy settings and
 * then destroys it. Next it stores a booking code directly through the app's auth actions. Last it
 * starts a second activity, whose start shows the welcome. The welcome's button is pressed through
 * the Compose root's semantics, and back is checked against the nav controller's current
 * destination.
 */
package com.ixlelia.lhgroupapp.onboarding.welcome

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.pnr.Pnr
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A user logged in with a booking code but without trips is welcomed at the next start; the welcome's button leads on to the login, back home. */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenFragmentTest {

    @Test
    fun bookingLoginWithoutTripsIsWelcomedAtTheNextStart() {
        val activity = startWelcomed()
        val view = (screen(activity) as WelcomeScreenFragment).requireView()
        // The title must be the new-user welcome text.
        assertEquals(activity.getString(R.string.ids_welcome_title_new_user), view.findViewById<TextView>(R.id.title_text).text.toString())

        val root = view.findViewById<ViewGroup>(R.id.compose_view).getChildAt(0) as RootForTest
        // Layout must run before the semantics tree has nodes to search.
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "btn_primary" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Drains queued work so the navigation to the login has happened.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(OneIdLoginFragment::class.java, screen(activity).javaClass)
    }

    /** Outside the login flow, back on the welcome leads to the app's root: home. */
    @Test
    fun backOnTheWelcomeLeadsHome() {
        val activity = startWelcomed()
        assertTrue(screen(activity) is WelcomeScreenFragment)
        // Back goes through the dispatcher, as a system back press would.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Home is checked by destination id on the NavController rather than by fragment class.
        assertEquals(R.id.vacationHome, activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.findNavController().currentDestination?.id)
    }

    private fun startWelcomed(): MainActivity {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets the first start show the privacy settings before they are accepted.
        ShadowLooper.idleMainLooper()
        (screen(first.get()) as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        // The component is taken before destroy. The application and its singletons outlive the
        // activity, so the second start sees the stored booking code.
        val app = (first.get().application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // Full teardown of the first activity, so the next start is a fresh one.
        first.pause().stop().destroy()
        // The booking code of a booking without flights: stored as the booking-code login stores it.
        app.authActions.addPnr(Pnr("QRS456", "Eva", "Klein")).blockingAwait()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One second of main-looper time lets the start route to the welcome.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity
    }

    /**
     * The primary navigation fragment of the nav host's child fragment manager is the destination
     * currently shown.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}
