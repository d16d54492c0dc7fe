/*
 * A concrete page set that completes SixLanguageStaticPages with sharing hosts and a tracking id,
 * and swaps in its own payment pattern and analytics cookie name.
 */
package app.staticpages

import app.config2.ConfigSnapshot
import staticconfig.StaticPagesConfig

open class TrackedSixLanguageStaticPages(staticPagesConfig: StaticPagesConfig, generalConfig: ConfigSnapshot) : SixLanguageStaticPages(staticPagesConfig, generalConfig) {
    override val sharingHosts = listOf("second-carrier.example", "travel-regulations.com", "loyalty-program.example")
    override val trackingId = "TRACKING_ID_PLACEHOLDER"
    /**
     * For example, "/booking/payment/step" fits the first branch and "/checkout/Summary" the last,
     * while "/Payment" fits none.
     */
    override val paymentPattern = Regex("(.*/payment.*)|(.*payment\\..*)|(.*pay\\..*)|(.*/Summary.*)")
    override val analyticsCookieName = "_ga_SECOND_MEASUREMENT_ID"
}
