/*
 * Lists the one-off effects the customer service screen can request, as a sealed set so a `when`
 * over it can be exhaustive: destinations with no arguments are singletons, and those needing data
 * are data classes.
 */
package com.ixlelia.lhgroupapp.customerService

import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData

sealed class CustomerServiceAction {
    data object NavigateToAppFeedback : CustomerServiceAction()
    data object NavigateToRegionChooser : CustomerServiceAction()
    data object NavigateToHelpCenterWeb : CustomerServiceAction()
    data object ShowFeedback : CustomerServiceAction()
    data object ClosePage : CustomerServiceAction()

    data class NavigateToPath(val path: List<String>) : CustomerServiceAction()

    data class NavigateToWebLink(val url: String?, val title: String?, val body: String?) : CustomerServiceAction()

    /**
     * Only toolbarTitle is non-null, so handlers must cope with a missing URL or ChatbotPnrData.
     */
    data class NavigateToChatAssistant(
        val url: String?,
        val toolbarTitle: Int,
        val pnrData: ChatbotPnrData?
    ) : CustomerServiceAction()

    data class NavigateToDial(val phoneNumber: String) : CustomerServiceAction()
}
