/*
 * Completes BaseLocalizedStaticPagesConfig, whose language-to-country map comes from
 * SupportedLocations, with tracking, sharing-host, payment-URL and analytics-cookie values.
 */
package app.staticpages

import staticconfig.StaticPagesConfig

open class ProviderStaticPagesConfig(
    staticPagesConfig: StaticPagesConfig,
    supportedLocations: SupportedLocations
) : BaseLocalizedStaticPagesConfig(staticPagesConfig, supportedLocations) {

    override val trackingId: String = "TRACKING_ID_A"

    override val sharingHosts: List<String> =
        listOf("carrier-a.example", "entry-rules.example", "loyalty-program.example")

    /**
     * Uses the same three alternatives as the other lowercase patterns: "/book/payment/3" matches
     * through "/payment", and a host such as "secure.pay.x" matches through "pay.".
     */
    override val paymentPattern: Regex =
        """(.*/payment.*)|(.*payment\..*)|(.*pay\..*)""".toRegex()

    override val analyticsCookieName: String = "_ga_MEASUREMENT_ID_A"

}
