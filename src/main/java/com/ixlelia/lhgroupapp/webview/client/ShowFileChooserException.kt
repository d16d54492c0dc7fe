/*
 * Builds a runtime exception whose message records, for each of the three file chooser inputs,
 * only whether it was null.
 */
package com.ixlelia.lhgroupapp.webview.client

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * As a data class, equality compares the three private inputs, not just the message text.
 */
data class ShowFileChooserException(
    private val webView: WebView?,
    private val filePathCallback: ValueCallback<Array<Uri>>?,
    private val fileChooserParams: WebChromeClient.FileChooserParams?,
) : RuntimeException(
    "WebView flow exception, " +
            "show file chooser WebView is null:${webView == null}, " +
            "filePathCallback is null: ${filePathCallback == null} " +
            "fileChooserParams are null: ${fileChooserParams == null}"
)
