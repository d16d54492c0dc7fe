/*
 * Shows Help Center dialogs through DefaultDialog, with all their text loaded from string
 * resources. The language dialog offers continue and cancel buttons under a warning image. The
 * dial-number dialog puts the phone number into its description and hands the header and text to
 * HelpCenterDialog, which shows a single clear-chat button. None of them keep state: whether a
 * dialog is visible comes from the caller's isShown, and every button or dismissal only calls back
 * to the caller.
 */
package helpcenter2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.dialog.DefaultDialog
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import app.customerservice.state.HelpCenterViewIds

@Composable
fun HelpCenterChatAssistantLanguageDialog(
    isShown: Boolean = false,
    onContinueEvent: () -> Unit,
    onDismissEvent: () -> Unit,
) {
    val description = stringResource(ResourceIds.chat_assistant_language_dialog_message)
    val title = stringResource(ResourceIds.chat_assistant_language_dialog_title)
    val continueButtonText = stringResource(ResourceIds.chat_assistant_language_dialog_ok)
    val cancelButtonText = stringResource(ResourceIds.chat_assistant_language_dialog_cancel)

    // Cancel, the close icon and dismissing outside the dialog all call onDismissEvent, so the
    // caller cannot tell them apart; only the primary button reaches onContinueEvent.
    DefaultDialog(
        isVisible = isShown,
        header = title,
        text = description,
        primaryText = continueButtonText,
        secondaryText = cancelButtonText,
        onPrimaryClick = onContinueEvent,
        onSecondaryClick = onDismissEvent,
        onCloseClick = onDismissEvent,
        onDismiss = onDismissEvent,
        headerContent = {
            Image(
                painter = painterResource(DrawableIds.img_help_center_warning),
                contentDescription = null,
            )
        },
    )
}

@Composable
fun HelpCenterDialNumberDialog(
    phoneNumber: String,
    isShown: Boolean = false,
    onDismissEvent: () -> Unit,
) {
    val header = stringResource(ResourceIds.help_center_dial_number_dialog_header)
    // The phone number is passed as the format argument of the resource string.
    val description = stringResource(
        ResourceIds.help_center_dial_number_dialog_description,
        phoneNumber,
    )

    HelpCenterDialog(
        header = header,
        description = description,
        isShown = isShown,
        onDismissEvent = onDismissEvent,
    )
}

@Composable
fun HelpCenterDialog(
    header: String,
    description: String,
    isShown: Boolean,
    onDismissEvent: () -> Unit,
) {
    val clearChatText = stringResource(ResourceIds.help_center_dialog_clear_chat_action)

    // The clear-chat button calls onDismissEvent, the same callback used when the dialog is
    // dismissed.
    DefaultDialog(
        header = header,
        modifier = Modifier.testTagId(HelpCenterViewIds.dialog),
        isVisible = isShown,
        text = description,
        secondaryText = clearChatText,
        onDismiss = onDismissEvent,
        onSecondaryClick = onDismissEvent,
    )
}
