/*
 * Immutable snapshot of the menu screen: title, items, loading and button flags.
 */
package app.rensalix.hilt

import pdfviewer.CalteVioItem

data class CalteVioState(
    val title: String,
    val data: List<CalteVioItem>,
    val loading: Boolean,
    val showAlarmRemindersButton: Boolean
)
