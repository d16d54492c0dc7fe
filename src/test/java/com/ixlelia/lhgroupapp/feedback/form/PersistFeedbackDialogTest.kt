/*
 * Opens the feedback form twice from the flight status search. It mixes the shared testing helpers
 * (waitFor, shownScreen, laidOut, clickable, click) with direct semantics actions. On the first
 * pass it sets a rating, a topic and a comment, presses back, and takes the keep-dialog's positive
 * button. On the second pass it waits until the form shows the stored values. This waitFor returns
 * the lambda's value and keeps polling while that value is null, so boolean checks are written as
 * takeIf { it }, which turns false into null.
 */
package com.ixlelia.lhgroupapp.feedback.form

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import app.flightstatus.FlightStatusIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.flightstatus.search.FlightStatusSearchFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The app feedback form (the flight status search's help-and-feedback button) left with a rating and a topic asks
 * whether to keep the unfinished feedback; kept, the form closes, and opened again it shows the stored rating, topic
 * and comment.
 */
@RunWith(RobolectricTestRunner::class)
class PersistFeedbackDialogTest {

    /**
     * Assumes that the ComposeView's first child is its Compose root.
     */
    private fun ComposeView.root() = getChildAt(0) as RootForTest

    @Test
    fun unfinishedFeedbackKeptOnLeavingIsRestoredWhenTheFormOpensAgain() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val needHelp = activity.getString(ResourceIds.ACTION_LABEL_NEED_HELP)
        // Used for both openings. It waits for the search screen, lets it settle for a second,
        // lays it out so its tree is current, clicks need-help, and returns the form once it is
        // the shown screen.
        fun openForm(): FeedbackFormFragment {
            val search = waitFor { activity.shownScreen() as? FlightStatusSearchFragment }!!
            // Without this idle the search screen's tree can be read before it is composed again
            // after the back navigation.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            (laidOut(search.requireView()) as android.view.ViewGroup).getChildAt(0).let { it as RootForTest }
                .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(needHelp) == true }
                .config[SemanticsActions.OnClick].action!!.invoke()
            return waitFor { activity.shownScreen() as? FeedbackFormFragment }!!
        }

        val form = openForm()
        // As in the form test, the unmerged tree's SetProgress node with 4f gives rating 4.
        form.binding.composeBottom.root().semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(4f)
        form.binding.checkBoxThird.performClick()
        // Waits for the rating to reach the view model, so the kept feedback holds it.
        waitFor { (form.viewModel.rating.value == 4).takeIf { it } }
        // A comment, as the comment field hands it over when it loses focus.
        form.viewModel.setText("Late flight")
        // Waits until the view model holds the comment before leaving the form.
        waitFor { (form.viewModel.text.value == "Late flight").takeIf { it } }

        // Leaving the form with unfinished feedback brings up the keep dialog instead of going
        // straight back.
        activity.onBackPressedDispatcher.onBackPressed()
        // Reads the last dialog that is still showing and lays out its decor view. The result is
        // null while no dialog shows, so waitFor keeps polling.
        fun dialog() = laidOut(ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView)
        waitFor { clickable(dialog(), activity.getString(ResourceIds.persistFeedbackPositiveButton)) }!!.click()
        // Confirming closes the form, and the wait returns once the search is shown again.
        waitFor { activity.shownScreen() as? FlightStatusSearchFragment }

        // A new form fragment, so anything it shows has to come from the stored feedback.
        val again = openForm()
        waitFor { (again.viewModel.rating.value == 4 && again.binding.checkBoxThird.isChecked).takeIf { it } }
        // The first checkbox must stay unticked, so only the topic that was ticked before comes
        // back.
        assertTrue(again.viewModel.rating.value == 4 && again.binding.checkBoxThird.isChecked && !again.binding.checkBoxFirst.isChecked)
        // The stored comment is shown in the comment field again.
        fun comment() = again.binding.composeMiddle.root().semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        // The comment is read from the middle ComposeView's editable text in the unmerged tree.
        waitFor { (comment() == "Late flight").takeIf { it } }
        // The actual comment is the failure message, so a mismatch shows what the field held.
        assertTrue(comment().toString(), comment() == "Late flight")
        // The screen settles, so no frame is left pending for the next test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }
}
