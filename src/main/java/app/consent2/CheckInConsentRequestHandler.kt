/*
 * Supplies the factory's consent cookies to requests for the check-in host, but only when that URI
 * does not match the static pages domain.
 */
package app.consent2

import android.net.Uri
import app.ext.matchesDomain
import app.staticpages.StaticPagesBase
import app.model.CookieProvider
import checkin.url.CheckInUrl

class CheckInConsentRequestHandler(
    private val checkInUrl: CheckInUrl,
    private val webviewConfig: StaticPagesBase,
    private val consentCookieCreator: ConsentCookieFactory
) : CookieProvider {
    override fun getCookies(uri: Uri) = consentCookieCreator.getCookies()
    /**
     * Both conditions must hold, so a URI on both hosts gets no cookies here.
     */
    override fun hasCookies(uri: Uri) = checkInUrl.getHost() == uri.host &&
            !uri.matchesDomain(webviewConfig.domain)
}
