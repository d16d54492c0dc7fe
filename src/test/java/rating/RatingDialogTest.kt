package rating

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import replacementserver.ReplacementServer

/**
 * While a stored trip's flight is under way (the replacement server's RTG468: two legs that cover the whole day), the
 * app's return to the foreground asks for a rating of the app; the stars chosen and rated are sent as feedback.
 */
@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {

    @Test
    fun ratingAskedDuringTheFlightIsSent() {
        // The test's own server shows what it got; the app takes it as its back end at its start.
        val server = ReplacementServer.start()
        val runServer = System.getProperty("server")
        System.setProperty("server", server.baseUrl)
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            activity.addBooking("RTG468", "Mia", "Fuchs")
            val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            waitFor { app.boundRepository.observeTrips().blockingFirst().firstOrNull { it.tripPnr == "RTG468" } }!!

            // Online (the prompt checks the active network's internet capability), the app goes to the background and comes back.
            val network = activity.getSystemService(ConnectivityManager::class.java)
            shadowOf(network).setNetworkCapabilities(network.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            controller.pause().stop().start().resume()
            fun dialog(): View? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.also { v ->
                (v as? ViewGroup)?.let { laidOut(it) }
            }
            waitFor { dialog()?.let { texts(it) }?.firstOrNull { it == activity.getString(R.string.ids_rating_question) } }!!
            val stars = waitFor { dialog()?.let { nodes(it) }?.firstOrNull { SemanticsActions.SetProgress in it.config } }!!
            stars.config[SemanticsActions.SetProgress].action!!(3f)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            waitFor { clickable(dialog(), activity.getString(R.string.ids_rating_rate_app)) }!!.click()

            val source = "FEEDBACK_RATINGS"
            // FeedbackWorker uploads a stored feedback, then deletes it: the feedback is in the one place or the other.
            val rating = waitFor {
                runBlocking { app.feedbackDao.retrieveFeedbacksToSend() }.map { it.feedbackData }.firstOrNull { it.source == source }?.rating
                    ?: server.feedback.received.values.firstOrNull { it["source"] == source }?.let { (it["rating"] as Number?)?.toInt() }
            }
            assertEquals(3, rating)
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        } finally {
            System.setProperty("server", runServer)
            server.stop()
        }
    }

    /** The compose roots under [view], measured and laid out, so their nodes are the current ones. */
}
