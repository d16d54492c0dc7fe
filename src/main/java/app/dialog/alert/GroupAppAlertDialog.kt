package app.dialog.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.DefaultDialog

/**
 * The app's alert: the model's title and text, its positive action as the primary button and its
 * negative action, when given, as the secondary one.
 */
@Composable
fun GroupAppAlertDialog(
    model: AlertDialogUIModel,
    onButtonPositiveClick: () -> Unit,
    onButtonNegativeClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val positive = stringResource(model.positiveActionRes)
    val negative = model.negativeActionRes?.let { stringResource(it) }
    DefaultDialog(
        header = stringResource(model.titleRes),
        isVisible = true,
        text = stringResource(model.textRes),
        primaryText = positive,
        onPrimaryClick = onButtonPositiveClick,
        primaryContentDescription = positive,
        secondaryText = negative,
        onSecondaryClick = onButtonNegativeClick,
        secondaryContentDescription = negative,
        onDismiss = onDismissRequest
    )
}
