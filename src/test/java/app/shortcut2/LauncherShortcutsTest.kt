/*
 * The test runs MainActivity through the first-run consent, then waits until dynamic shortcuts
 * exist. It removes them and sends a locale-change broadcast, so the list it then reads must have
 * been published again. Finally it starts a new activity with the booking shortcut's intent.
 * awaitShortcuts is the wait shared by both steps: publication is not immediate, so the test calls
 * it after each action that should publish shortcuts.
 */
package app.shortcut2

import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the app publishes its launcher shortcuts (flight status, booking), publishes them again when the
 * system's language changes (LocaleChangedReceiver), and the booking shortcut opens the Book tab.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherShortcutsTest {

    /**
     * Polls for up to 120 seconds (120_000 ms), idling the main looper and sleeping 100 ms between
     * checks. On timeout it returns without failing, so a missing publication only shows up in the
     * assertions that follow.
     */
    private fun awaitShortcuts(context: android.content.Context) {
        val deadline = System.currentTimeMillis() + 120_000
        while (ShortcutManagerCompat.getDynamicShortcuts(context).isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }

    @Test
    fun shortcutsArePublishedAndTheBookingShortcutOpensTheBookTab() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = first.get()
        ShadowLooper.idleMainLooper()
        val firstHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (firstHost.childFragmentManager.primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        awaitShortcuts(activity)

        // With the list cleared first, any shortcuts seen after the broadcast must come from the
        // locale change and cannot be left over from the first publication.
        ShortcutManagerCompat.removeAllDynamicShortcuts(activity)
        activity.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        awaitShortcuts(activity)
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(activity)
        // The order is asserted because index 1 is used below as the booking shortcut.
        assertEquals(listOf(ShortcutId.FLIGHT_STATUS.id, ShortcutId.BOOKING.id), shortcuts.map { it.id })
        first.pause().stop().destroy()

        // A shortcut can carry several intents; the last one is the one that opens its screen, so
        // the new activity is started with it.
        val booking = Robolectric.buildActivity(MainActivity::class.java, shortcuts[1].intents.last()).setup().get()
        ShadowLooper.idleMainLooper()
        // A returning user's start puts the login prompt over the shortcut's screen; leaving it shows the Book tab.
        booking.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val host = booking.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SearchBookingFragment)
    }
}
