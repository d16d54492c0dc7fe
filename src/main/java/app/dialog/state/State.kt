/*
 * Everything the dialog renders; defaults give empty data, no loading, no error and blank primary
 * text.
 */
package app.dialog.state

import app.messagecenter.MessageCenterViewData

data class ScreenState(
    val viewData: MessageCenterViewData = MessageCenterViewData.empty(),
    val isLoading: Boolean = false,
    val hasDataLoadingError: Boolean = false,
    val canRedirect: Boolean = false,
    val primaryButtonText: String = "",
    val secondaryButtonText: String? = null,
)
