/*
 * Inputs passed to the view model's onEvent; the fragment sends OnInit once its view exists and
 * OnJsonReceived with redirect JSON taken from its arguments.
 */
package com.ixlelia.lhgroupapp.messageCenter

import app.messagecenter.MessageCenterViewData

sealed class MessageCenterEvent {
    abstract class ViewEventBase : MessageCenterEvent()
    data class OnItemClick(val viewData: MessageCenterViewData) : MessageCenterEvent()
    data object OnInit : MessageCenterEvent()
    data object OnRetry : MessageCenterEvent()
    data object OnBack : MessageCenterEvent()

    class OnJsonReceived(val jsonData: String) : MessageCenterEvent()

}
