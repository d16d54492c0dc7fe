/*
 * Inputs to the dialog screen: setup, close and dismissal signals, button clicks and fresh
 * message-center data. The secondary click carries the error flag, and the primary click carries
 * the data shown.
 */
package app.dialog.state

import app.messagecenter.MessageCenterViewData

sealed class ScreenEvent {

    data object OnCloseClicked : ScreenEvent()

    data object Init : ScreenEvent()

    data object OnDismissedByUser : ScreenEvent()

    data object OnDismissedAutomatically : ScreenEvent()

    data class OnPrimaryButtonClicked(val viewData: MessageCenterViewData) : ScreenEvent()

    data class OnSecondaryButtonClicked(val hasDataLoadingError: Boolean) : ScreenEvent()

    data class OnViewDataUpdated(val viewData: MessageCenterViewData) : ScreenEvent()
}
