package feedback.topic

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.Navigation
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.nodeTexts
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import replacementserver.ReplacementServer

/**
 * In the help centre, a topic opened asks whether it helped: a rating chosen opens the feedback dialog, whose text is
 * sent with the rating (stored for the feedback upload, or already uploaded to the feedback service).
 */
@RunWith(RobolectricTestRunner::class)
class TopicFeedbackDialogTest {

    @Test
    @Config(qualifiers = "h1600dp") // a tall screen: the topic's sub-topics and the rating fit without scrolling
    fun ratingATopicSendsItWithTheDialogsText() {
        // The test's own server shows what it got; the app takes it as its back end at its start.
        val server = ReplacementServer.start()
        val runServer = System.getProperty("server")
        System.setProperty("server", server.baseUrl)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(NavigationActions.factory.support())
            // The compose roots under a view, measured and laid out, so their nodes are the current ones.
            fun screen(): View? = laidOut(activity.shownScreen()?.view)
            fun dialog(): View? = laidOut(ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView)

            waitFor { clickable(screen(), "Baggage") }!!.click()
            // The rating's buttons show one to five.
            waitFor { screen()?.let { nodes(it) }?.lastOrNull { SemanticsActions.OnClick in it.config && nodeTexts(it) == listOf("4") } }!!.click()
            val field = waitFor { dialog()?.let { nodes(it) }?.firstOrNull { SemanticsActions.SetText in it.config } }!!
            field.config[SemanticsActions.SetText].action!!(AnnotatedString("Clear answer"))
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            waitFor { clickable(dialog(), activity.getString(R.string.feedback_dialog_positive_button)) }!!.click()

            val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val source = "FEEDBACK_HELP_CENTER"
            // FeedbackWorker uploads a stored feedback, then deletes it: the feedback is in the one place or the other.
            val sent = waitFor {
                runBlocking { app.feedbackDao.retrieveFeedbacksToSend() }.map { it.feedbackData }
                    .firstOrNull { it.source == source }?.let { it.comment to it.rating }
                    ?: server.feedback.received.values.firstOrNull { it["source"] == source }
                        ?.let { it["comment"] to (it["rating"] as Number?)?.toInt() }
            }
            assertEquals("Clear answer" to 4, sent)
            // The screen settles (the success banner's timed dismissal), so no work is left pending for the next test.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        } finally {
            System.setProperty("server", runServer)
            server.stop()
        }
    }
}
