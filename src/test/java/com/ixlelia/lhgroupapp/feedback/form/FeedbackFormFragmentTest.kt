/*
 * Drives MainActivity under Robolectric from the flight status search to the feedback form, then
 * to the success screen and back. It does not send touch events: it reads each ComposeView's
 * semantics tree and invokes its actions directly. Between steps, waitFor idles the main looper
 * until the next fragment or state appears. The test treats the feedback as queued once
 * WorkManager holds unique work named "send_feedback".
 */
package com.ixlelia.lhgroupapp.feedback.form

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import androidx.work.WorkManager
import app.flightstatus.FlightStatusIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.feedback.success.SuccessFragment
import com.ixlelia.lhgroupapp.flightstatus.search.FlightStatusSearchFragment
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The flight status search's help-and-feedback button opens the app feedback form; a rating with a
 * ticked topic, sent, is stored ready to send and handed to the feedback upload work, and the
 * success screen follows; its Close goes back to the search.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormFragmentTest {

    /**
     * Each round advances the main looper by 100 ms. While the condition is false, it also sleeps
     * 100 ms of real time so background threads can make progress. After 120 s it returns without
     * failing, which leaves the caller's next cast or assertion to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (!done()) Thread.sleep(100)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Assumes that a ComposeView's first child is its Compose root. A different child type throws
     * ClassCastException.
     */
    private fun ComposeView.root() = getChildAt(0) as RootForTest

    @Test
    fun feedbackButtonOpensTheFormAndSendingQueuesTheFeedbackThenShowsSuccess() {
        // Choreographer frames are posted 16 ms apart, so idling the looper for a given time runs
        // a matching number of frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        // One second of looper time lets the search screen compose before its tree is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        // The search fragment's root view is a ViewGroup whose first child is the Compose root.
        val search = (host.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(0) as RootForTest
        val needHelp = activity.getString(ResourceIds.ACTION_LABEL_NEED_HELP)
        // The button is found by a content description containing the need-help label. The merged
        // tree puts that description on the clickable node.
        search.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(needHelp) == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { host.primaryNavigationFragment is FeedbackFormFragment }
        val form = host.primaryNavigationFragment as FeedbackFormFragment

        // The unmerged tree is needed here, because the node with SetProgress is looked up on its
        // own. Setting progress 4f makes the rating 4, as checked below.
        form.binding.composeBottom.root().semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(4f)
        form.binding.checkBoxThird.performClick()
        // Waits until the view model has taken the new rating before the send.
        waitFor { form.viewModel.rating.value == 4 }
        val send = activity.getString(ResourceIds.feedbackSendButton)
        // The send button is found by its exact text on the top ComposeView.
        form.binding.composeTop.root().semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == send }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // get() blocks on WorkManager's future. A non-empty list means work was enqueued under
        // that unique name.
        fun queued() = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("send_feedback").get().isNotEmpty()
        // Waits for both the queued work and the success screen, because the navigation and the
        // enqueueing can finish in either order.
        waitFor { queued() && host.primaryNavigationFragment is SuccessFragment }
        assertTrue(queued())

        // The success screen's Close leaves the whole feedback flow, back to the flight status search.
        val close = activity.getString(ResourceIds.feedbackSuccessCloseButton)
        val success = host.primaryNavigationFragment!!.requireView().findViewById<ComposeView>(R.id.compose_view)
        // Defined as a function so every call reads the tree again and finds the button once it
        // has been composed.
        fun closeNodes() = success.root().semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == close }
        waitFor { closeNodes().isNotEmpty() }
        closeNodes().first().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { host.primaryNavigationFragment is FlightStatusSearchFragment }
        // Then the screen settles, so no frame is left pending for the next test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // Checked again after the five seconds of settling, so the flow has not moved away from
        // the search.
        assertTrue(host.primaryNavigationFragment is FlightStatusSearchFragment)
    }
}
