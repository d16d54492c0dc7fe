package com.ixlelia.lhgroupapp.messageCenter

import androidx.lifecycle.ViewModelProvider
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** From the start: the message center lists the messages the back end has sent (the replacement server's). */
@RunWith(RobolectricTestRunner::class)
class MessageCenterFragmentTest {

    @Test
    fun messageCenterShowsTheSentMessages() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()

        // The app's own deep link to the message center, as a link in a message or a web page opens it.
        controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("${activity.getString(R.string.setting_deeplink_scheme)}://messageCenter")))
        ShadowLooper.idleMainLooper()

        val screen = host.childFragmentManager.primaryNavigationFragment as MessageCenterFragment
        val viewModel = ViewModelProvider(screen, screen.defaultViewModelProviderFactory)[MessageCenterViewModel::class.java]
        val deadline = System.currentTimeMillis() + 120_000
        while ((viewModel.state.value.loading || viewModel.state.value.data.isEmpty) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // Then the screen settles, so no frame is left pending for the next test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val state = viewModel.state.value
        val shown = state.data.recentMessages + state.data.olderMessages
        // The perfect-moment offer's texts come from its own mapper (the offer's destination), newest first.
        assertEquals(
            listOf("Your seat to Munich" to "Choose your seat for your flight to Munich now.", "Welcome" to "Your trips and boarding passes are now in one place."),
            shown.map { it.title to it.message }
        )
        assertFalse(state.showErrorBanner)
    }
}
