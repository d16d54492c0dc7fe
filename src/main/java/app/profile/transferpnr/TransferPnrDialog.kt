/*
 * Renders a TransferPnrState as a Compose dialog and reports each user action through push as a
 * TransferPnrDialogUiEvent. It keeps no state of its own, so every new state passed in redraws it.
 * All texts arrive as UiText and are resolved to strings by uiTextResource during composition. The
 * centered column shows an optional warning icon, the headline, the title, an optional
 * description, the buttons chosen from the state, and the footnote.
 */
package app.profile.transferpnr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.locale4.UiText
import app.resources3.R
import app.resources3.ResourceIds
import designsystem.AppTheme

/**
 * The dialog that offers to move the bookings of this device into the profile. The first screen
 * (amount known) offers "transfer all" and cancel; the result and summary screens only close.
 * Dismissing it any other way counts as Back.
 */
@Composable
fun TransferPnrDialog(state: TransferPnrState, push: (TransferPnrDialogUiEvent) -> Unit) {
    // A back press or a tap outside triggers onDismissRequest, which only pushes Back. The dialog
    // stays shown until the caller stops composing it.
    Dialog(onDismissRequest = { push(TransferPnrDialogUiEvent.Back) }) {
        Surface(shape = AppTheme.shapes.medium, color = AppTheme.colors.surface) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The icon has a null content description, so accessibility services skip it. It
                // appears only when showResultIcon is set, which is what isFailed reports.
                if (state.showResultIcon) {
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = null,
                        tint = AppTheme.colors.error,
                        modifier = Modifier.size(48.dp),
                    )
                }
                Text(
                    text = uiTextResource(state.headline),
                    style = AppTheme.typography.headlineSmall,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = uiTextResource(state.title),
                    style = AppTheme.typography.titleSmall,
                    textAlign = TextAlign.Center,
                )
                state.description?.let {
                    Text(text = uiTextResource(it), style = AppTheme.typography.body, textAlign = TextAlign.Center)
                }
                // The checks are ordered. A running transfer replaces all buttons with a spinner,
                // even on the first screen. Otherwise a description (isPnrAmountDefined) gives
                // "transfer all" plus a cancel that pushes Close, and every other state gets a
                // single close button.
                if (state.isTransferring) {
                    CircularProgressIndicator()
                } else if (state.isPnrAmountDefined) {
                    Button(
                        onClick = { push(TransferPnrDialogUiEvent.TransferAll) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.transfer_pnr_transfer_all))
                    }
                    TextButton(
                        onClick = { push(TransferPnrDialogUiEvent.Close) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(ResourceIds.cancel))
                    }
                } else {
                    Button(
                        onClick = { push(TransferPnrDialogUiEvent.Close) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(ResourceIds.dialog_close))
                    }
                }
                Text(
                    text = uiTextResource(state.footnote),
                    style = AppTheme.typography.caption,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * StringText spreads its args as format arguments. PluralText passes its quantity twice: once to
 * choose the plural form and once as the only format argument, so quantity 3 selects the form for
 * 3 and fills it with 3.
 */
@Composable
private fun uiTextResource(text: UiText): String = when (text) {
    is UiText.StringText -> stringResource(text.resId, *text.args.toTypedArray())
    is UiText.PluralText -> pluralStringResource(text.resId, text.quantity, text.quantity)
}
