/*
 * Renders a Compose form where the user types a topic request and submits it, reporting each step
 * to the caller through onPushEvent. The caller owns validation and passes the result back as
 * hasError. That flag shows the error text on the field and, through the effect at the end, moves
 * focus to the field. Every edit sends TextChanged with the new text before the local value
 * updates. Submit sends TopicSelected, drops focus and empties the field.
 */
package feedback.topic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.customerservice.state.HelpCenterViewIds
import app.designsystem.button.PrimaryButton
import app.flags3.FeedbackEvent
import app.flags3.TopicRequestEvent
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import flight.routing.state.CopyTextRes
import flight.routing.state.Error
import flight.routing.state.RoutingStateBase
import accessibility2.invisibleToUser
import spacing.marginLarge
import spacing.marginSmall
import textfield.GroupAppTextField
import androidx.compose.foundation.gestures.detectTapGestures

@Composable
internal fun TopicRequestItem(hasError: Boolean, onPushEvent: (FeedbackEvent) -> Unit) {
    // Held locally across recompositions, so the caller sees only the text pushed through
    // TextChanged, and emptying it on submit sends no event.
    var text by remember { mutableStateOf(TextFieldValue(text = "")) }
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the field and can be used by the effect
    // below.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .padding(horizontal = marginLarge, vertical = marginSmall)
            .testTagId(HelpCenterViewIds.viewId12)
            // Tapping anywhere in the item clears the focus of the text field
            .pointerInput(Unit) {
                detectTapGestures { focusManager.clearFocus() }
            }
    ) {
        CopyTextRes(
            textRes = ResourceIds.topic_request_hidden_title,
            type = RoutingStateBase.RoutingState.Fallback,
            modifier = Modifier.invisibleToUser()
        )
        CopyTextRes(
            textRes = ResourceIds.topic_request_title,
            type = Error,
            modifier = Modifier.padding(top = marginSmall)
        )

        GroupAppTextField(
            value = text,
            onValueChange = {
                onPushEvent(TopicRequestEvent.TextChanged(it.text))
                text = it
            },
            label = stringResource(ResourceIds.topic_request_label),
            brabeRix = if (hasError) stringResource(id = ResourceIds.topic_request_error) else null,
            isError = hasError,
            modifier = Modifier
                .focusRequester(focusRequester)
                .padding(vertical = marginLarge)
        )

        // TopicSelected carries no text, so the caller must rely on the last TextChanged value it
        // received.
        PrimaryButton(
            text = stringResource(ResourceIds.topic_request_submit),
            onClick = {
                onPushEvent(TopicRequestEvent.TopicSelected)
                focusManager.clearFocus()
                text = TextFieldValue(text = "")
            }
        )

        // Keyed on hasError, so it reruns only when the flag changes: a false-to-true change
        // focuses the field, while staying true across recompositions does not refocus it.
        LaunchedEffect(hasError) {
            if (hasError) {
                focusRequester.requestFocus()
            }
        }
    }
}
