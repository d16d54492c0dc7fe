package app.webviewconfig

import app.booking.AppConfig

/**
 * [HttpRequest] describes the request that should be send to configure the `WebView`.
 *
 * @property url the URL that should be fetched.
 */
sealed class HttpRequest(open val url: String) {

    /**
     * Builder method to create a copy of this [HttpRequest] with a decorated/modified [url].
     */
    fun withUrl(url: String) = when (this) {
        is Get -> copy(url = url)
        is Post -> copy(url = url)
    }

    /**
     * [Get] is a [HttpRequest] for a HTTP GET request.
     */
    data class Get(
        override val url: String,
        val headers: Map<String, String> = mapOf("X-Native-App" to platformName),
    ) : HttpRequest(url)

    /**
     * [Post] is a [HttpRequest] for a HTTP POST request.
     */
    data class Post(
        override val url: String,
        val postData: ByteArray,
    ) : HttpRequest(url) {

        // Compares the post data by content instead of by reference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires an exact class match, so only another Post can be equal.
            if (javaClass != other?.javaClass) return false

            other as Post

            if (url != other.url) return false
            if (!postData.contentEquals(other.postData)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            // Uses the array content hash so hashCode stays consistent with the content-based
            // equals.
            result = 31 * result + postData.contentHashCode()
            return result
        }
    }

    companion object {
        /**
         * Default X-Native-App header value for Get requests. It is "android" only when the
         * airline is "lx".
         */
        val platformName: String = when (AppConfig.airline) {
            "lx" -> "android"
            else -> "example-app-os"
        }
    }
}
