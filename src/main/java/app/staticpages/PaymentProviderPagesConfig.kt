/*
 * Completes BaseRegionalStaticPagesConfig; its defaultRedirect becomes the last entry of the
 * inherited sharingHosts list.
 */
package app.staticpages

import app.config2.GeneralConfig
import staticconfig.StaticPagesConfig

open class PaymentProviderPagesConfig(
    staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : BaseRegionalStaticPagesConfig(
    staticPagesConfig, generalConfig
) {

    override val trackingId: String = "TRACKING_ID_B"

    /**
     * The match is case-sensitive: "/x/Payment/1" matches the first group, while "/x/payment/1"
     * matches no group, because it contains neither "/Payment", "payment." nor "pay.".
     */
    override val paymentPattern: Regex =
        """(.*/Payment.*)|(.*payment\..*)|(.*pay\..*)""".toRegex()

    override val extraLanguages: Set<String> = setOf("en", "de")

    override val defaultRedirect: String = "pay.datatrans.com"

    override val analyticsCookieName: String = "_ga_MEASUREMENT_ID_B"

}
