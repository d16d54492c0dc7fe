/*
 * Completes BaseSecondaryStaticPagesConfig with tracking, sharing-host, payment-URL and
 * analytics-cookie values. It matches ProviderStaticPagesConfig except for the tracking id, the
 * first sharing host and the cookie name.
 */
package app.staticpages

import app.config2.GeneralConfig
import staticconfig.StaticPagesConfig

open class SecondaryStaticPagesConfig(
    staticPagesConfig: StaticPagesConfig,
    generalConfig: GeneralConfig
) : BaseSecondaryStaticPagesConfig(staticPagesConfig, generalConfig) {

    override val trackingId: String = "TRACKING_ID_C"

    override val sharingHosts: List<String> =
        listOf("carrier-c.example", "entry-rules.example", "loyalty-program.example")

    override val paymentPattern: Regex =
        """(.*/payment.*)|(.*payment\..*)|(.*pay\..*)""".toRegex()

    override val analyticsCookieName: String = "_ga_MEASUREMENT_ID_C"

}
