/*
 * State with defaults: campaign unavailable, moving imagery shown, empty URL, no market or
 * language, and both feature flags off.
 */
package norrino

data class NorriNoState(
    val isBaseLoadCampaignAvailable: Boolean = false,
    val showNorriNoMovingImagery: Boolean = true,
    val norriNoUrl: String = "",
    val market: String? = null,
    val language: String? = null,
    val isNorriNoLorvoZaEnabled: Boolean = false,
    val isNorriNoTelbeLixEnabled: Boolean = false
)
