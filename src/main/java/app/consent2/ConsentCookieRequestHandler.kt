/*
 * Offers the factory's consent cookies for any URI matching the static pages domain; the URI is
 * not used when building them.
 */
package app.consent2

import android.net.Uri
import app.ext.matchesDomain
import app.staticpages.StaticPagesBase
import app.model.CookieProvider

class ConsentCookieRequestHandler(
    private val webviewConfig: StaticPagesBase,
    private val consentCookieCreator: ConsentCookieFactory
) : CookieProvider {
    override fun getCookies(uri: Uri) = consentCookieCreator.getCookies()

    override fun hasCookies(uri: Uri) = uri.matchesDomain(webviewConfig.domain)
}
