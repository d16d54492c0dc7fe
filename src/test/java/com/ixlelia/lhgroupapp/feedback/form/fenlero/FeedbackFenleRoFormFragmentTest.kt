/*
 * Drives the app in Robolectric across two MainActivity launches, in an order each step depends
 * on. The first launch accepts consent, logs in through PnrLogin and sends the trip's alarm
 * intent. The second launch starts from the posted notification's content intent. Data moves from
 * the app component's bound repository (the FRA trip) into the pending intent, from the
 * notification into the new activity, and from the form's Compose views into WorkManager's unique
 * work. Compose screens are read and driven through their semantics nodes. Every wait polls with
 * PnrLogin.awaitTrue rather than assuming a fixed number of looper turns.
 */
package com.ixlelia.lhgroupapp.feedback.form.fenlero

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkManager
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.feedback.success.SuccessFragment
import com.ixlelia.lhgroupapp.notification.PnrLogin
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The after-flight alarm of a stored trip posts the feedback notification; tapped, it opens the after-flight form for
 * the trip's flight (its route shown); rated and sent, the flight's feedback is queued for upload and the success
 * screen follows, the form's loading spinner off.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFenleRoFormFragmentTest {

    /**
     * Joins the text of every merged semantics node under the view's first child, which must be a
     * Compose root; nodes without Text add nothing, so a blank screen gives an empty string.
     */
    private fun ComposeView.texts() = (getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.joinToString(" ")

    @Test
    fun afterFlightNotificationOpensTheFormAndSendingQueuesTheFeedback() {
        // Gives frames a 16 ms interval, as the other Compose tests do, so frame callbacks advance
        // with the looper's clock.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Consent given, the app's next start opens the notification's target rather than the privacy settings.
        (first.get().supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        // Runs the work that accepting consent posts before the login starts.
        ShadowLooper.idleMainLooper()
        PnrLogin.logIn(first.get())
        // The cast to AppComponent gives access to the bound repository and the intent factory
        // used below.
        val app = (first.get().application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // blockingFirst takes the first emitted trip list, and first throws if no trip departs
        // from FRA, so the test stops here without such a trip.
        val bound = app.boundRepository.observeTrips().blockingFirst().first { it.firstSegment.departureAirport.iataCode == "FRA" }

        // Online (the receiver checks the active network's internet capability), the alarm's broadcast posts the
        // after-flight notification.
        val network = first.get().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Sends the pending intent that the alarm fires for this bound; its broadcast is handled
        // later, hence the wait below.
        app.fenleRoIntentFactory.createPendingIntent(bound).send()
        val manager = first.get().getSystemService(NotificationManager::class.java)
        // Null while no active notification carries this tag, and also if more than one does,
        // because of singleOrNull.
        fun posted() = manager.activeNotifications.singleOrNull { it.tag == "After flight feedback" }
        PnrLogin.awaitTrue { posted() != null }
        // The shadow exposes the Intent inside the notification's content PendingIntent, which
        // starts the second launch.
        val tap = shadowOf(posted()!!.notification.contentIntent).savedIntent
        // The first activity is torn down so the second one starts on its own, as from a tap on
        // the notification.
        first.pause().stop().destroy()

        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        fun form() = host.primaryNavigationFragment as? FeedbackFenleRoFormFragment
        // The form counts as shown only once its view exists and the bottom Compose view already
        // lists JFK.
        PnrLogin.awaitTrue { form()?.view != null && "JFK" in form()!!.binding.composeBottom.texts() }
        assertTrue(form()!!.binding.composeBottom.texts().let { "FRA" in it && "JFK" in it })

        val ratings = form()!!.binding.composeSide
        // Waits for a node accepting SetProgress (the rating control); the safe calls keep the
        // check false while the root or its nodes are missing. The next step sets that control to
        // 4.
        PnrLogin.awaitTrue { (ratings.getChildAt(0) as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(false)?.any { SemanticsActions.SetProgress in it.config } == true }
        (ratings.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(4f)
        // Kept before sending because after navigating away form() no longer returns it, while the
        // last assertion still reads its view model.
        val sent = form()!!
        val send = activity.getString(ResourceIds.sendFeedbackLabel)
        // The send button is matched by its localised label: it must be shown before its merged
        // node's OnClick is invoked.
        PnrLogin.awaitTrue { send in form()!!.binding.composeTop.texts() }
        (form()!!.binding.composeTop.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == send }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // True once WorkManager holds any work under this unique name, whatever its state.
        fun queued() = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("send_feedback").get().isNotEmpty()
        PnrLogin.awaitTrue { queued() && host.primaryNavigationFragment is SuccessFragment }
        // Five more seconds of main-looper time let the send settle before both conditions are
        // checked again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(queued() && host.primaryNavigationFragment is SuccessFragment)
        // The send's spinner is off once it succeeded.
        assertFalse(sent.viewModel.isLoading.value!!)
    }
}
