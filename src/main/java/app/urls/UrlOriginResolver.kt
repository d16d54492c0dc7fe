/*
 * Reduces a URL string to its scheme, host and port with an empty path; parse failures are thrown
 * to the caller.
 */
package app.urls

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

class UrlOriginResolver {

    @Throws(MalformedURLException::class, URISyntaxException::class)
    fun resolveOrigin(url: String): URL {
        val uri = URI(url)
        return URL(uri.scheme, uri.host, uri.port, "")
    }
}
