package chatbot

import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData

/** The chatbot screen as its [ChatbotUiComponent] sees it: what the chat opens with, leaving it, trying it again. */
interface ChatbotUiComponentHost {
    fun getEntryData(): ChatbotEntryData
    fun onCloseClick()
    fun onRetryClick()
}
