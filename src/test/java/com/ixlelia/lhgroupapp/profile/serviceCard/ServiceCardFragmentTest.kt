package com.ixlelia.lhgroupapp.profile.serviceCard

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.navigation.Navigation
import app.destination2.ScreenDestination
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.signInWithOneId
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * A signed-in member's digital service card: the card picture the replacement server draws (fetched with the STAT
 * cookie of the OneID token exchange) for the status and number of the server's profile, and its Google Wallet token.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceCardFragmentTest {

    @Test
    fun aSignedInMemberSeesTheServiceCardAndCanAddItToGoogleWallet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The profile sign-in on the hosted page (the replacement server's OneID), then the profile the sign-in fetches.
        activity.signInWithOneId()
        
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        waitFor { (navController.currentDestination?.id == R.id.bottom_nav_profile).takeIf { it } }

        // The card's loader animates forever (Lottie): frames come with the clock, as on a device, so that waiting ends.
        ShadowChoreographer.setPaused(true)
        // The profile's service card widget opens the card.
        activity.navigator().navigate(ScreenDestination.ServiceCardDetails)
        val card = waitFor { (activity.shownScreen() as? ServiceCardFragment)?.view }!!

        // The card of the member's status (FTL) once its picture is shown: no loader, no error.
        val loading = activity.getString(R.string.ids_placeholder_loading)
        // Lays the card out in each wait (Robolectric draws no frames that would): the picture is requested for its size.
        fun layOut(view: View) { (view as? ViewRootForTest)?.measureAndLayoutForTest(); (view as? ViewGroup)?.children?.forEach(::layOut) }
        val image = waitFor {
            layOut(card)
            nodes(card).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "ids_service_card_image" }
                ?.takeIf { loading !in texts(card) }
        } ?: error("the card shows ${texts(card)}")
        assertTrue(texts(card).contains(activity.getString(R.string.ids_service_card_ftl_description)))
        assertTrue(activity.getString(R.string.ids_service_card_error_title) !in texts(card))

        // A tap on the card copies its number.
        image.click()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("992003000012345", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Add to Google Wallet hands the server's signed token (a JWT) to Wallet.
        nodes(card).first { it.config.getOrNull(SemanticsProperties.TestTag) == "ids_google_wallet_button" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val save = waitFor { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(3, save.intent.data!!.lastPathSegment!!.split('.').size)
    }
}
