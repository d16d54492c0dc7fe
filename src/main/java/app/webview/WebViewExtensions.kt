/*
 * Applies shared WebView setup: smallest initial scale, wide viewport with overview mode,
 * JavaScript, DOM storage and multiple windows. A download listener also sends non-blob URLs to
 * the system DownloadManager and reports blob URLs through the listener's onError.
 */
package app.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import app.resources3.R
import app.widget.AppWebView
import ui.toast.ToastHelper

fun AppWebView.configureWebView(listener: WebViewCallbacks? = null) {
    // A scale of 1 percent asks for the smallest zoom, so the page opens fully zoomed out, in line
    // with loadWithOverviewMode below.
    setInitialScale(1)
    setDownloadListener { url, _, _, _, _ ->
        // Blob URLs cannot be handed to the DownloadManager, so they are reported as an error
        url.let { if (url.contains("blob:")) null else url }
            ?.let { startDownload(it, context) }
            ?: run {
                // The null argument means no detail text. If no listener was passed, the blob
                // download is dropped silently.
                listener?.onError(null)
            }
    }

    with(settings) {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        useWideViewPort = true
        loadWithOverviewMode = true
        domStorageEnabled = true
        // This flag only allows new windows; opening them also needs the WebChromeClient to handle
        // window creation.
        setSupportMultipleWindows(true)
    }
}

/**
 * The file name is guessed from the URL alone, with no content disposition or MIME type. The toast
 * appears as soon as the request is queued, before the download finishes.
 */
fun startDownload(url: String, context: Context) {
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val downloadUri = Uri.parse(url)
    val request = DownloadManager.Request(downloadUri).apply {
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val fileName = URLUtil.guessFileName(url, null, null)
        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    }
    downloadManager.enqueue(request)
    ToastHelper(context).showToast(R.string.hb_active_chat_file_downloaded)
}
