/*
 * Keeps one URL for a WebView fragment and loads it as a GET request. A fresh start takes the URL
 * from the fragment arguments. After recreation, onViewStateRestored reads it back from the key
 * that saveUrlState wrote and loads it again.
 */
package com.ixlelia.lhgroupapp.webview.fragment

import android.os.Bundle
import logging.Logger
import app.webviewconfig.HttpRequest
import app.oneid.webview.WebViewFragmentBase

abstract class BaseWebViewFragment : WebViewFragmentBase() {

    private var url: String? = null

    protected open fun getUrl(): String? = url

    protected open fun setUrl(url: String?) {
        this.url = url
    }

    override fun setUpComponents(savedInstanceState: Bundle?) {
        super.setUpComponents(savedInstanceState)
        // Only a fresh start reads arguments; with saved state, loading waits for
        // onViewStateRestored.
        if (savedInstanceState == null) {
            loadUrlFromArguments()
            if (shouldLoadUrl()) {
                loadInitialUrl()
            }
        }
    }

    protected open fun restoreUrlIfNeeded(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            loadInitialUrl()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Skipped when there is no saved state.
        savedInstanceState?.let { setUrl(it.getString(URL)) }
        restoreUrlIfNeeded(savedInstanceState)
    }

    protected open fun loadInitialUrl() {
        // A null URL loads nothing.
        getUrl()?.let {
            Logger.log("WebView with URI $it")
            loadRequest(HttpRequest.Get(it))
        }
    }

    protected open fun loadUrlFromArguments() {
        setUrl(getArguments()?.getString(URL))
    }

    override fun saveUrlState(savedInstanceState: Bundle?) {
        // Uses the same key that onViewStateRestored reads, so a null URL is saved and restored as
        // null.
        savedInstanceState?.putString(URL, getUrl())
        super.saveUrlState(savedInstanceState)
    }

    companion object {
        private const val URL = "URL"
    }
}
