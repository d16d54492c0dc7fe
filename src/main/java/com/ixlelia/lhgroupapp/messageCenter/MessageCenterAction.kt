/*
 * Closed set of one-shot commands the view model emits and MessageCenterFragment carries out: go
 * back, open a tagged screen, follow a redirect, or show a popup.
 */
package com.ixlelia.lhgroupapp.messageCenter

import app.messagecenter.MessageCenterViewData
import redirect.RedirectData

sealed class MessageCenterAction {
    data object NavigateBack : MessageCenterAction()
    class NavigateToSource : MessageCenterAction()
    data class NavigateToItemDestination(val data: RedirectData) : MessageCenterAction()
    data class ShowPopup(val data: MessageCenterViewData) : MessageCenterAction()
}
