package chatbot

import app.dispatch.DispatcherProvider
import app.http.PrepareHttpRequestInteractor
import app.webview.WebViewViewModel

/** The state of the chatbot screen's web view: its loading, errors and dialogs. */
class ChatbotViewModel(
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    coreSchedulers: DispatcherProvider,
) : WebViewViewModel(prepareHttpRequestInteractor, coreSchedulers)
