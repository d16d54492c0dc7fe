/*
 * Loads a boarding pass's HTML into a WebView and publishes the model once the page has rendered.
 * render attaches a fresh, invisible view to parentView so it can lay out and load; when loading
 * finishes the client detaches it, binds it to the model and emits the model through uiModels. The
 * client also sets up long-press sharing and decides on SSL errors.
 */
package boardingpass.webview

import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.ConfigBundle
import logging.Logger
import boardingpass.model.BoardingPassUiModel
import boardingpass.model.UiModel

/**
 * Tries to load up the boarding pass webview into a parentView
 */
class BoardingPassWebViewPresenter(
    private val boardingPassWebViewFactory: BoardingPassWebViewFactory,
    private val boardingPassWebViewActionHandler: BoardingPassShareHandler,
    private val appConfig: ConfigBundle
) {
    private val mutableUiModels = MutableLiveData<UiModel>()
    val uiModels:LiveData<UiModel> = mutableUiModels

    /**
     * Must be set before render is called, or the property access throws.
     */
    lateinit var parentView: ViewGroup

    fun render(uiModel: BoardingPassUiModel) {
        val client = createWebViewClient(uiModel)
        val view = boardingPassWebViewFactory.createWebView(parentView.context, client)
        parentView.addView(view)
        // With null html nothing is loaded, so onPageFinished never runs and no model is emitted.
        uiModel.html?.let {
            view.loadDataWithBaseURL(
                null,
                it,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    private fun createWebViewClient(uiModel: BoardingPassUiModel) = object : WebViewClient() {

        // Runs on the UI thread, which the LiveData value assignment below requires.
        override fun onPageFinished(view: WebView, url: String) {
            view.setOnLongClickListener {
                boardingPassWebViewActionHandler.shareBoardingPass(
                    view,
                    "${uiModel.boardingPassId.iataCodeFlightNumber}_${uiModel.boardingPassId}"
                )
                // Returning true consumes the long press so no other long-click handling runs.
                true
            }
            // Detached here so the binding can attach the view elsewhere; a view keeps only one
            // parent.
            parentView.removeView(view)
            // Tell the binding that the webview is completed
            uiModel.bindWebView(view)
            mutableUiModels.value = uiModel
        }

        /***
         * Proceeds past SSL errors only when the app config allows it
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            Logger.log("onReceivedSslError $error")
            // When the flag is off, the default handling cancels the load.
            if (appConfig.tech.ignoresSslErrors()) {
                handler?.proceed()
            } else {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }
}
