/*
 * Renders a feedback dialog whose text area is backed by a remembered TextFieldValue, and reports
 * every interaction to the caller through pushEvent. The text state is seeded once from
 * initialFeedback and persists across recompositions. The two private extensions at the end are
 * its only reader and writer. Each edit pushes a Text event, the primary button pushes Closed with
 * submitted set, and every other way out pushes a plain Closed.
 */
package feedback.topic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import flight.routing.state.CopyText
import flight.routing.state.Idle
import app.ui.dialog.DefaultDialog
import spacing.SpacerDefault
import spacing.SpacerLarge
import spacing.SpacerSmall
import events.FeedbackEvents
import events.PushFeedbackEvent
import resources.R
import app.textarea.theme.TextArea
import java.util.Locale

/**
 * shows a dialog to collect a feedback topic entered by a user
 *
 * @param showDialog indicates whether the dialog should be displayed or not
 * @param pushEvent callback for push events created from this composable
 */
@Composable
fun topicFeedbackDialog(
    showDialog: Boolean,
    imageResId: Int?,
    initialFeedback: String?,
    pushEvent: (PushFeedbackEvent) -> Unit
) {
    // handlers shared by the dialog actions
    fun doOnDismiss() {
        // Outside dismissal and the secondary and tertiary buttons all share this handler, so all
        // three report the same Closed event with default arguments.
        pushEvent.invoke(FeedbackEvents.Closed())
    }
    // Only the primary button routes here, so submitted is true on exactly one path.
    fun doOnSubmit() {
        pushEvent.invoke(FeedbackEvents.Closed(submitted = true))
    }
    // The remember call has no keys, so a later change of initialFeedback to another non-null
    // value does not replace text already in the field.
    val feedbackState = remember {
        mutableStateOf(TextFieldValue(initialFeedback ?: ""))
    }
    // This check runs on every recomposition, even while the dialog is hidden. A null
    // initialFeedback resets any non-blank text, so a caller clears the field by passing null.
    if (initialFeedback == null && feedbackState.getFeedbackText().text.isNotBlank()) {
        // no initial feedback given: clear the previously entered text
        feedbackState.setFeedbackText(TextFieldValue(""))
    }

    if (showDialog) DefaultDialog(
        title = stringResource(R.string.feedback_dialog_title),
        onDismissRequest = ::doOnDismiss,
        secondaryButtonText = stringResource(R.string.feedback_dialog_negative_button),
        primaryButtonText = stringResource(R.string.feedback_dialog_positive_button),
        tertiaryButtonText = stringResource(R.string.feedback_dialog_neutral_button),
        onSecondaryButtonClick = ::doOnDismiss,
        onPrimaryButtonClick = ::doOnSubmit,
        onTertiaryButtonClick = ::doOnDismiss,
        content = {
            SpacerSmall()
            TextArea(
                label = stringResource(R.string.feedback_dialog_text_label),
                value = feedbackState.getFeedbackText(),
                hint = "(${
                    stringResource(R.string.feedback_dialog_text_hint).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                })",
                onValueChange = {
                    feedbackState.setFeedbackText(it)
                    pushEvent.invoke(FeedbackEvents.Text(it.text))
                },
                maxLength = 500
            )
            SpacerLarge()
            CopyText(
                text = stringResource(R.string.feedback_dialog_copy_text),
                type = Idle
            )
            SpacerDefault()
        }
    )
}

private fun MutableState<TextFieldValue>.getFeedbackText(): TextFieldValue = this.value
/**
 * Writing value notifies Compose, so the TextArea that reads this state recomposes with the new
 * text.
 */
private fun MutableState<TextFieldValue>.setFeedbackText(feedback: TextFieldValue) {
    this.value = feedback
}
