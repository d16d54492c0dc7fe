/*
 * Turns each key/value pair of the static pages cookie defaults into a cookie for that domain at
 * path "/". These cookies are offered for URIs matching the same domain. SameSite=Lax is added
 * only on API 31 or newer.
 */
package app.consent2

import android.net.Uri
import app.cookie.Cookie
import app.ext.matchesDomain
import app.locale4.ApiLevelChecker
import app.staticpages.StaticPagesBase
import app.model.CookieProvider

class TealiumCookieRequestHandler(
    private val webviewConfig: StaticPagesBase,
    private val systemVersionChecker: ApiLevelChecker
) : CookieProvider {
    override fun getCookies(uri: Uri) = webviewConfig.cookieDefaults.map { (key, value) ->
        Cookie.Builder(key, value)
            .domain(webviewConfig.domain)
            .path("/")
            .apply {
                if (shouldUseLaxSameSite()) {
                    sameSite(Cookie.SameSite.Lax)
                }
            }
            .build()
    }

    override fun hasCookies(uri: Uri): Boolean = uri.matchesDomain(webviewConfig.domain)

    private fun shouldUseLaxSameSite() = systemVersionChecker.isApi31OrNewer()
}
