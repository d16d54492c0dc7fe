package com.ixlelia.lhgroupapp.webview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.navigation7.AppNavigator
import app.webview.WebViewBridge
import app.webview.WebViewUrlLocalizer
import app.webviewconfig.HttpRequest

/**
 * Base of the web view screens: inflates the screen's layout, sets its components up once the view
 * exists, loads requests into its web view (their addresses localized: the site's pages for the app's language and
 * country) and saves the page's URL with the instance state.
 */
abstract class BarcodeScanningStartedCallback : Fragment() {

    lateinit var navigator: AppNavigator

    lateinit var urlLocalizer: WebViewUrlLocalizer

    abstract val layoutId: Int

    abstract val webViewUi: WebViewBridge

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpComponents(savedInstanceState)
    }

    protected open fun setUpComponents(savedInstanceState: Bundle?) {
        webViewUi.initialize()
    }

    protected open fun shouldLoadUrl(): Boolean = true

    open fun loadRequest(httpRequest: HttpRequest) {
        webViewUi.loadRequest(httpRequest.withUrl(urlLocalizer.localize(httpRequest.url)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveUrlState(outState)
    }

    protected open fun saveUrlState(savedInstanceState: Bundle?) {
    }
}
