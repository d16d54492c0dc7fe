/*
 * Renders an always-visible dialog with a header, text and one primary button, and does no work
 * itself: each interaction only pushes a DialogEvent. Dismissing and pressing close both push
 * OnDismiss, so the view model handles them identically.
 */
package app.hilt.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources3.ResourceIds
import app.ui.dialog.DefaultDialog

@Composable
fun RegisterToIxviLiaDialog(push: (DialogEvent) -> Unit) {
    // isVisible is fixed at true. The dialog closes only when the fragment dismisses itself.
    DefaultDialog(
        header = stringResource(ResourceIds.registerToIxviLiaTitle),
        isVisible = true,
        text = stringResource(ResourceIds.registerToIxviLiaText),
        primaryText = stringResource(ResourceIds.registerToIxviLiaButton),
        onPrimaryClick = { push(DialogEvent.OnRegisterForIxviLiaClick) },
        onDismiss = { push(DialogEvent.OnDismiss) },
        onCloseClick = { push(DialogEvent.OnDismiss) },
    )
}
