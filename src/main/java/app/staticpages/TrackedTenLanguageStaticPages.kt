/*
 * Fills in the sharing hosts, tracking id, payment pattern and analytics cookie name of
 * TenLanguageStaticPages with fixed values; everything else is inherited.
 */
package app.staticpages

import app.config2.ConfigSnapshot
import staticconfig.StaticPagesConfig

open class TrackedTenLanguageStaticPages(staticPagesConfig: StaticPagesConfig, generalConfig: ConfigSnapshot) : TenLanguageStaticPages(staticPagesConfig, generalConfig) {
    override val sharingHosts = listOf("first-carrier.example", "travel-regulations.com", "loyalty-program.example")
    override val trackingId = "TRACKING_ID_FIRST_CARRIER"
    /**
     * Each alternative accepts a URL containing "/payment", "payment." or "pay.", such as
     * ".../pay.html".
     */
    override val paymentPattern = Regex("(.*/payment.*)|(.*payment\\..*)|(.*pay\\..*)")
    override val analyticsCookieName = "_ga_FIRST_MEASUREMENT_ID"
}
