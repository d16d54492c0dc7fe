package com.ixlelia.lhgroupapp.ui.chatbot

/**
 * How the chatbot is opened: on its start page, or on a given URL.
 */
enum class ChatbotWayOfEntry {
    REGULAR,
    URL,
}
