/*
 * Alert dialog content as resource ids; the negative action id is nullable.
 */
package app.dialog.alert

data class AlertDialogUIModel(
    val titleRes: Int,
    val textRes: Int,
    val positiveActionRes: Int,
    val negativeActionRes: Int?,
)
