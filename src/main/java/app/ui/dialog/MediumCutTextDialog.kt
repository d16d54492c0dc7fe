/*
 * Shows a confirmation dialog whose message has one passage set in bold, built on DefaultDialog
 * with up to three buttons. Visibility is owned by the caller through showDialog; the button
 * callbacks are passed straight through.
 */
package app.ui.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * Confirmation dialog, shown while [showDialog] holds: the message with [highlightedText] in bold;
 * send confirms, edit (when shown) is the negative answer and continue or the close icon dismiss it.
 */
@Composable
fun MediumCutTextDialog(
    title: String,
    highlightedText: String,
    message: String,
    editButton: String,
    showEditButton: Boolean,
    continueButton: String,
    sendButton: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onNegative: () -> Unit,
    showDialog: Boolean,
) {
    // Nothing is composed while showDialog is false, so the caller must set it to false in its
    // callbacks for the dialog to close.
    if (!showDialog) return
    // takeIf yields null when showEditButton is false, and that null is passed as the secondary
    // text.
    DefaultDialog(
        title = title,
        primaryButtonText = sendButton,
        secondaryButtonText = editButton.takeIf { showEditButton },
        tertiaryButtonText = continueButton,
        onPrimaryButtonClick = onConfirm,
        onSecondaryButtonClick = onNegative,
        onTertiaryButtonClick = onDismiss,
        onDismissRequest = onDismiss,
    ) {
        // Only the first match is bolded. For message "Pay 20 EUR now, 20 EUR later" and
        // highlightedText "20 EUR", start is 4, giving "Pay ", then bold "20 EUR", then the text
        // from index 10.
        val start = message.indexOf(highlightedText)
        Text(buildAnnotatedString {
            // An empty highlightedText would match at index 0, and a missing one gives -1; both
            // show the plain message.
            if (start < 0 || highlightedText.isEmpty()) {
                append(message)
            } else {
                append(message.substring(0, start))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(highlightedText) }
                append(message.substring(start + highlightedText.length))
            }
        })
    }
}
