package app.onboard.resource

import android.webkit.URLUtil

/**
 * A downloadable onboard resource (menu PDF or teaser image) with its localized label.
 */
data class OnboardResource(
    val url: String,
    val text: String,
) {
    /**
     * Name of the local copy, derived from the URL the same way for every resource.
     */
    val fileName: String
        get() = URLUtil.guessFileName(url, null, null)

    /**
     * Only a resource with a URL can be downloaded.
     */
    val isEnabled: Boolean
        get() = url.isNotBlank()
}
