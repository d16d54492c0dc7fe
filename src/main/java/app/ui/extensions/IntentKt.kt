/*
 * Opens links through a chooser. Ordinary URIs become view intents, while intent: URIs are parsed
 * and resolved to an app, a fallback page or a store page. A failure to start the activity is
 * logged instead of thrown, and a URI that resolves to nothing opens nothing.
 */
package app.ui.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import logging.ErrorLog
import java.net.URISyntaxException

internal fun Context.startChooserActivity(intent: Intent, title: String? = null) {
    try {
        startActivity(createChooserIntent(intent, title))
    } catch (e: Exception) {
        ErrorLog.logException(e)
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application, start
 * the chooser.
 */
private fun createChooserIntent(intent: Intent, title: String?): Intent {
    return Intent.createChooser(intent, title)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

fun Context.openUrl(url: String) {
    openUri(url.toUri())
}

internal fun Context.openUri(url: Uri) {
    val intent: Intent? = resolveUriIntent(url)

    if (intent != null) {
        startChooserActivity(intent)
    }
}

fun Context.resolveUriIntent(uri: Uri): Intent? =
    when (isIntentScheme(uri)) {
        true -> resolveIntentUri(uri)
        false -> createViewIntent(uri)
    }

private fun isIntentScheme(uri: Uri) = uri.scheme == "intent"

private fun Context.resolveIntentUri(uri: Uri): Intent? {
    val chromeIntent = try {
        Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
    } catch (e: URISyntaxException) {
        ErrorLog.logException(e)
        // A malformed intent URI is logged and leads to no launch.
        return null
    }
    // An installed package's launch intent wins, the browser_fallback_url applies only when that
    // fails, and the store page is used only when there is also no fallback.
    return createLaunchIntentForPackage(chromeIntent)
        ?: createFallbackIntent(chromeIntent)
        ?: createMarketIntent(chromeIntent)
}

private fun Context.createLaunchIntentForPackage(chromeIntent: Intent): Intent? {
    return chromeIntent.getPackage()?.let {
        packageManager.getLaunchIntentForPackage(it)
    }
}

private fun createFallbackIntent(chromeIntent: Intent): Intent? {
    val fallbackUrl = chromeIntent.getStringExtra("browser_fallback_url")
    return fallbackUrl?.let { createViewIntent(Uri.parse(it)) }
}

private fun createMarketIntent(chromeIntent: Intent): Intent? {
    val packageName = chromeIntent.getPackage()
    return packageName?.let {
        Intent(Intent.ACTION_VIEW).apply {
            data = "market://details?id=$it".toUri()
        }
    }
}

private fun createViewIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
