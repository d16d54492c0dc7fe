package app.irregularity.mapper

import app.booking3.Bound
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData

/**
 * The chatbot entries of the irregularity screen: the disrupted bound's booking code and its first passenger,
 * starting at the irregularity topic (chat assistant, alternatives) or at the refund topic.
 */
class IrregForChatBotDataMapper {

    fun toChatbotData(bound: Bound) = entry(bound, "irregularity")

    fun toSecondChatbotData(bound: Bound) = entry(bound, "refund")

    private fun entry(bound: Bound, start: String): ChatbotEntryData {
        val passenger = bound.passengers.firstOrNull()
        return ChatbotEntryData(pnrData = ChatbotPnrData(passenger?.firstName, passenger?.lastName, bound.tripPnr, start))
    }
}
