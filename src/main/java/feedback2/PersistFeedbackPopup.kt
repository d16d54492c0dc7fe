/*
 * Builds the persist-feedback alert from fixed string resources and wires its three exits to
 * events. The positive button sends OnPersistSelected, the negative button sends
 * OnDiscardSelected, and any dismiss request is reported as OnClickOutside. The caller supplies
 * the event sink; the dialog fragment passes the view model's sendUiEvent.
 */
package feedback2

import app.dialog.alert.AlertDialogUIModel
import app.dialog.alert.GroupAppAlertDialog
import app.resources3.ResourceIds
import androidx.compose.runtime.Composable

@Composable
fun PersistFeedbackPopup(
    onPushEvent: (FeedbackEvent) -> Unit
) {
    val model = AlertDialogUIModel(
        titleRes = ResourceIds.persistFeedbackTitle,
        textRes = ResourceIds.persistFeedbackDescription,
        positiveActionRes = ResourceIds.persistFeedbackPositiveButton,
        negativeActionRes = ResourceIds.persistFeedbackNegativeButton
    )

    val persistClick = { onPushEvent(FeedbackEvent.OnPersistSelected) }
    val discardClick = { onPushEvent(FeedbackEvent.OnDiscardSelected) }
    val clickOutsideAction = { onPushEvent(FeedbackEvent.OnClickOutside) }

    GroupAppAlertDialog(
        model = model,
        onButtonPositiveClick = persistClick,
        onButtonNegativeClick = discardClick,
        onDismissRequest = clickOutsideAction
    )


}
