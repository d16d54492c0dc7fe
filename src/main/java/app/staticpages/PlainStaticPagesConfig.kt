/*
 * Completes BaseStaticPagesConfig with tracking, sharing-host, payment-URL and analytics-cookie
 * values.
 */
package app.staticpages

import app.config2.GeneralConfig
import staticconfig.StaticPagesConfig

open class PlainStaticPagesConfig(
    staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : BaseStaticPagesConfig(staticPagesConfig, generalConfig) {

    override val trackingId: String = ""

    override val sharingHosts: List<String> =
        listOf("", "entry-rules.example", "loyalty-program.example")

    /**
     * Matches, case-sensitively, any URL containing "/payment", "payment." or "pay.":
     * "/en/payment/confirm" matches the first group, and "/Payment" matches none.
     */
    override val paymentPattern: Regex =
        """(.*/payment.*)|(.*payment\..*)|(.*pay\..*)""".toRegex()

    override val analyticsCookieName: String = "AZ_not_implemented_yet"

}
