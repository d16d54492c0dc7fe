package chatbot

import app.chatbot.ChatbotRequestFactory
import app.webview.WebViewPresenter

/**
 * The chat of the chatbot screen: once the screen registers, its web view is shown and loads the chat the screen's
 * entry data asks for ([ChatbotRequestFactory]: a GET, or a POST of the booking's data); back goes back in the chat's
 * pages, then leaves the screen; retry loads the chat again.
 */
class ChatbotUiComponent(
    private val webViewUiComponent: WebViewPresenter,
    private val chatbotRequestFactory: ChatbotRequestFactory,
) {
    private var listener: ChatbotUiComponentHost? = null

    /** The web view must have its host (the same screen) attached first. */
    fun registerListener(listener: ChatbotUiComponentHost) {
        this.listener = listener
        webViewUiComponent.initialize()
        if (webViewUiComponent.isUrlEmpty()) loadChat()
    }

    fun onBackButtonClick() {
        webViewUiComponent.goBackOrRun { listener?.onCloseClick() }
    }

    fun onRetryClick() = loadChat()

    fun onDestroy() {
        listener = null
    }

    private fun loadChat() {
        listener?.let { webViewUiComponent.loadRequest(chatbotRequestFactory.create(it.getEntryData())) }
    }
}
