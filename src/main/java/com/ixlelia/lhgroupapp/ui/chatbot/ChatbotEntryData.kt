package com.ixlelia.lhgroupapp.ui.chatbot

import java.io.Serializable

/**
 * What the chatbot screen opens with. For the URL way of entry, PNR data is posted when complete,
 * otherwise postData, otherwise the URL is loaded with a GET.
 */
data class ChatbotEntryData(
    val chatbotWayOfEntry: ChatbotWayOfEntry = ChatbotWayOfEntry.REGULAR,
    val pnrData: ChatbotPnrData? = null,
    val url: String? = null,
    val postData: String? = null,
    val toolbarTitle: String? = null,
) : Serializable {

    companion object {
        /** The regular entry: the chatbot's start page. */
        fun empty() = ChatbotEntryData()
    }
}
