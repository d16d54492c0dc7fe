package app.chatbot

/**
 * The chatbot's start page; requests that name no url of their own are sent here.
 */
class ChatbotBaseUrl(val baseUrl: String)
