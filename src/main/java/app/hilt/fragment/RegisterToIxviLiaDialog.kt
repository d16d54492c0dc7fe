package app.hilt.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources3.ResourceIds
import app.ui.dialog.showDefaultDialog

@Composable
fun RegisterToIxviLiaDialog(push: (DialogEvent) -> Unit) {
    // showDialog is fixed at true. The dialog closes only when the fragment dismisses itself.
    showDefaultDialog(
        titleText = stringResource(ResourceIds.registerToIxviLiaTitle),
        showDialog = true,
        secondaryText = stringResource(ResourceIds.registerToIxviLiaText),
        okButtonText = stringResource(ResourceIds.registerToIxviLiaButton),
        onPrimaryButtonClicked = { push(DialogEvent.OnRegisterForIxviLiaClick) },
        onDismissRequest = { push(DialogEvent.OnDismiss) },
        onSecondaryActionButtonClicked = { push(DialogEvent.OnDismiss) },
    )
}
