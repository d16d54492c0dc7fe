/*
 * Chooses which cookie providers apply for the configured airline code and environment, and
 * returns them as one set. Codes outside the fixed list get no providers. Listed codes always get
 * two providers, plus a third only on the stage environment.
 */
package app.consent.cookies

import app.config2.ConfigBundle
import app.consent2.CheckInConsentRequestHandler
import app.consent2.ConsentCookieRequestHandler
import app.consent2.TealiumCookieRequestHandler
import app.model.CookieProvider
import app.booking.AppConfig

object ConsentCookieProvider {

    fun cookieMappers(
        appConfig: ConfigBundle,
        defaultCookieMapper: TealiumCookieRequestHandler,
        stageCheckInConsentCookieMapper: CheckInConsentRequestHandler,
        consentCookieMapper: ConsentCookieRequestHandler
    ): Set<@JvmSuppressWildcards CookieProvider> {
        val techWithConsent = listOf("az", "lh", "lx", "os", "sn")

        // Matching is exact and case-sensitive, so a code that differs only in letter case falls
        // into the empty branch.
        return when (appConfig.general.airline in techWithConsent) {
            false -> emptySet()
            true -> {
                val mappers = mutableSetOf<CookieProvider>(
                    defaultCookieMapper,
                    consentCookieMapper
                )
                val environment = AppConfig.environment
                if (environment == "stage") {
                    mappers += (stageCheckInConsentCookieMapper)
                }

                mappers
            }
        }
    }

}
