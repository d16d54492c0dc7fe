package feedback.topic

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.Navigation
import androidx.work.WorkManager
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.R
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import replacementserver.ReplacementServer

/**
 * On the help centre's "other question" topic the user names the topic they miss: sent blank, the item shows its
 * error; typed and sent, the topic request is stored for the feedback upload (or already uploaded to the feedback
 * service) and its success banner shows.
 */
@RunWith(RobolectricTestRunner::class)
class TopicRequestItemTest {

    @Test
    @Config(qualifiers = "h1600dp") // a tall screen: the topic's option, the topic request and its banner fit without scrolling
    fun otherQuestionTopicSendsTheTypedTopicRequest() {
        // The test's own server shows what it got; the app takes it as its back end at its start.
        val server = ReplacementServer.start()
        val runServer = System.getProperty("server")
        System.setProperty("server", server.baseUrl)
        try {
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(NavigationActions.factory.support())
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
            fun roots(view: View): List<RootForTest> =
                if (view is RootForTest) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
            fun nodes(): List<SemanticsNode> = roots(host.primaryNavigationFragment!!.requireView())
                .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            fun click(text: String) {
                waitFor { nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.contains(text) == true } }
                val node = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.contains(text) == true }
                generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!()
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }

            click("Other question")
            val submit = activity.getString(ResourceIds.topic_request_submit)
            click(submit)
            val error = activity.getString(ResourceIds.topic_request_error)
            waitFor { error in texts() }
            assertTrue(error in texts())

            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Pets in the cabin"))
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            click(submit)
            val success = activity.getString(ResourceIds.requestSuccessTitle)
            val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val topicRequest = "FEEDBACK_HELP_CENTER_TOPIC_REQUEST"
            // FeedbackWorker uploads a stored feedback, then deletes it: the request is in the one place or the other.
            fun sent() = runBlocking { app.feedbackDao.retrieveFeedbacksToSend() }.map { it.feedbackData }
                .firstOrNull { it.source == topicRequest }?.comment
                ?: server.feedback.received.values.firstOrNull { it["source"] == topicRequest }?.get("comment")
            fun queued() = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("send_feedback").get().isNotEmpty()
            waitFor { sent() != null && queued() && success in texts() }
            assertTrue("${texts()} ${server.feedback.received} ${WorkManager.getInstance(activity).getWorkInfosForUniqueWork("send_feedback").get()}", success in texts())
            assertEquals("Pets in the cabin", sent())
            assertTrue(queued())
            // The screen settles (the banner's timed dismissal), so no work is left pending for the next test.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        } finally {
            System.setProperty("server", runServer)
            server.stop()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (!done()) Thread.sleep(100)
        } while (!done() && System.currentTimeMillis() < deadline)
    }
}
