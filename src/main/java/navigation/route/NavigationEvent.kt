/*
 * A closed set of navigation targets that a NavigationHandler receives. Targets without parameters
 * are data objects, and the rest carry their parameters as data class fields.
 */
package navigation.route

import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData

sealed class NavigationEvent {
    data class DialClient(val phoneNumber: String) : NavigationEvent()
    /**
     * A null options value means the feedback screen opens without extra parameters.
     */
    data class OpenAppFeedback(val options: FeedbackOptionalParameters?) : NavigationEvent()
    /**
     * pnrData is nullable, so the chat assistant can be opened without booking data.
     */
    data class OpenChatAssistant(
        val url: String,
        val toolbarTitle: String,
        val pnrData: ChatbotPnrData?
    ) : NavigationEvent()

    data object OpenHelpCenterWeb : NavigationEvent()
    data class OpenWebLink(val url: String, val title: String?, val body: String?) : NavigationEvent()
    data object RegionChooser : NavigationEvent()
}
