/*
 * Runs the same time-window check as CampaignWindow, but with an earlier start. It also requires
 * the isCampaignEnabled feature flag, so both the clock and the config must agree.
 */
package campaign

import app.config2.FeatureFlags2
import app.datetime.CurrentZonedDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

internal class FeatureCampaignWindow(
    private val currentDateTimeProvider: CurrentZonedDateTime,
    private val featureConfig: FeatureFlags2
) {
    // Campaign period in Swiss local time, both ends inclusive
    private val zoneId = ZoneId.of("Europe/Zurich")
    private val campaignStart = ZonedDateTime.of(2023, 12, 1, 12, 0, 0, 0, zoneId)
    private val campaignEnd = ZonedDateTime.of(2023, 12, 27, 23, 59, 0, 0, zoneId)

    val isInCampaign: Boolean
        get() {
            val currentDateTime = currentDateTimeProvider.getNow()
            // Example: a time inside the window with the flag off gives false. The flag is queried
            // on each access, together with a fresh getNow().
            return currentDateTime <= campaignEnd &&
                currentDateTime >= campaignStart &&
                featureConfig.isCampaignEnabled
        }
}
