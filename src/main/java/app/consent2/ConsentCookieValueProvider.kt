/*
 * Exposes the consent manager's consent version as the UrlSource url, re-read on each access.
 */
package app.consent2

import app.webviewconfig.UrlSource
import consent.TealiumConsentManager

class ConsentCookieValueProvider(
    private val wrapper: TealiumConsentManager
) : UrlSource {
    override val url: String
        get() = wrapper.getConsentVersion()
}
