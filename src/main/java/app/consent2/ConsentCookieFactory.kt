/*
 * Builds the consent cookie list. Each header in the client context becomes one cookie, followed
 * by a CONSENTMGR cookie whose value is the UrlSource url. Every cookie is scoped to the static
 * pages domain at path "/".
 */
package app.consent2

import app.config2.ClientContext
import app.cookie.Cookie
import app.locale4.ApiLevelChecker
import app.staticpages.StaticPagesBase
import app.webviewconfig.UrlSource

class ConsentCookieFactory(
    private val consentConfig: ClientContext,
    private val consentCookieValueCreator: UrlSource,
    private val webviewConfig: StaticPagesBase,
    private val systemVersionChecker: ApiLevelChecker
) {
    private fun buildConsentCookies() =
        consentConfig.headers.map { header ->
            Cookie.Builder(header.key, header.value)
                .domain(webviewConfig.domain)
                .path("/")
                .apply {
                    // SameSite=Lax is set only when the API check reports 31 or newer; otherwise
                    // the builder's own default stays.
                    if (shouldUseLaxSameSite()) {
                        sameSite(Cookie.SameSite.Lax)
                    }
                }
                .build()
        }

    private fun buildConsentManagerCookie(): Cookie =
        with(consentCookieValueCreator.url) {
            Cookie.Builder("CONSENTMGR", this)
                .domain(webviewConfig.domain)
                .path("/")
                .apply {
                    if (shouldUseLaxSameSite()) {
                        sameSite(Cookie.SameSite.Lax)
                    }
                }
                .build()
        }

    private fun shouldUseLaxSameSite() = systemVersionChecker.isApi31OrNewer()

    /**
     * Header cookies come first and CONSENTMGR last, so an empty header map yields only
     * CONSENTMGR. Each call rebuilds every cookie, so a changed consent version appears on the
     * next call.
     */
    fun getCookies() = buildConsentCookies() + buildConsentManagerCookie()

    companion object
}
