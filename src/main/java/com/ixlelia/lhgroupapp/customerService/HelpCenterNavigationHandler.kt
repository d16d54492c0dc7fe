package com.ixlelia.lhgroupapp.customerService

import app.destination2.NavigationEvent.NavigationEventAppLink
import app.destination2.NavigationEvent.NavigationEventChatbot
import app.destination2.NavigationEvent.NavigationEventStart
import app.destination2.NavigationEvent.NavigationEventUriIntent
import app.destination2.NavigationEvent.NavigationEventWebPage
import app.help.webview.WebViewUrlBuilder
import app.navigation7.AppNavigator
import app.support.ChatbotEntryFactory
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import navigation.route.NavigationEvent
import navigation.route.NavigationHandler

/**
 * Carries the help centre's navigation requests out through the app's navigator: calls as a tel:
 * intent, links as web pages, the chat assistant on the chatbot screen (its link, booking and title), the app
 * feedback form, the help web page and the region choice.
 */
internal class HelpCenterNavigationHandler(
    private val navigator: AppNavigator,
    private val helpWebUrlBuilder: WebViewUrlBuilder,
    private val chatbotEntryFactory: ChatbotEntryFactory = ChatbotEntryFactory(),
) : NavigationHandler {

    override fun canHandle(): Boolean = navigator.hasBackStackEntries()

    override fun handle(to: NavigationEvent) {
        when (to) {
            is NavigationEvent.DialClient -> navigator.navigate(NavigationEventUriIntent("tel:${to.phoneNumber}"))
            is NavigationEvent.OpenWebLink -> navigator.navigate(NavigationEventAppLink(to.url))
            is NavigationEvent.OpenChatAssistant -> navigator.navigate(
                NavigationEventChatbot(chatbotEntryFactory.createUrlEntry(to.url, to.pnrData, to.toolbarTitle))
            )
            is NavigationEvent.OpenAppFeedback -> navigator.navigate(
                NavigationEventStart(to.options ?: FeedbackOptionalParameters(HashMap()))
            )
            NavigationEvent.OpenHelpCenterWeb -> navigator.navigate(NavigationEventWebPage(url = helpWebUrlBuilder.buildUrl()))
            NavigationEvent.RegionChooser -> navigator.navigate(app.destination2.NavigationEvent.Region)
        }
    }
}
