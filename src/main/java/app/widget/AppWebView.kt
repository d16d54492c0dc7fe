package app.widget

import android.content.Context
import android.webkit.WebView

/**
 * The app's web view; configureWebView sets it up for the app's pages.
 */
open class AppWebView(context: Context) : WebView(context)
