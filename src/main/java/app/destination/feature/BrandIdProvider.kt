/*
 * Maps the configured airline code to a fixed brand id string. Codes not listed fall back to the
 * default.
 */
package app.destination.feature

import app.config2.GeneralConfig

public class BrandIdProvider(
    private val generalConfig: GeneralConfig
) {
    /**
     * Matching is exact and case-sensitive, so "LH" gets the default id.
     */
    public fun getBrandId(): String =
        when (generalConfig.airline) {
            "az" -> "641"
            "lh" -> "241"
            "lx" -> "441"
            "os" -> "741"
            "sn" -> "841"
            else -> "200"
        }
}
