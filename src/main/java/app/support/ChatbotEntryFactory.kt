/*
 * Wraps a URL, optional booking data and optional toolbar title into chatbot entry data marked as
 * entered through a URL.
 */
package app.support

import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotWayOfEntry

class ChatbotEntryFactory  {
    fun createUrlEntry(url: String, chatbotPnrData: ChatbotPnrData?, toolbarTitle: String?): ChatbotEntryData =
        ChatbotEntryData(
            chatbotWayOfEntry = ChatbotWayOfEntry.URL,
            pnrData = chatbotPnrData,
            url = url,
            toolbarTitle = toolbarTitle
        )
}
