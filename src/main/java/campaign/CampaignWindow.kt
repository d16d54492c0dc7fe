/*
 * Tells whether the current time falls inside a fixed campaign period. The time is read from the
 * injected provider on every access.
 */
package campaign

import app.datetime.CurrentZonedDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

internal class CampaignWindow(private val currentDateTimeProvider: CurrentZonedDateTime) {
    // Campaign period in Swiss local time, both ends inclusive
    private val zoneId = ZoneId.of("Europe/Zurich")
    private val campaignStart = ZonedDateTime.of(2023, 12, 15, 0, 0, 0, 0, zoneId)
    private val campaignEnd = ZonedDateTime.of(2023, 12, 27, 23, 59, 0, 0, zoneId)

    val isInCampaign: Boolean
        get() {
            val currentDateTime = currentDateTimeProvider.getNow()
            // The <= and >= operators use ZonedDateTime.compareTo, which orders by instant first,
            // so a time in another zone is placed by its actual moment.
            return currentDateTime <= campaignEnd && currentDateTime >= campaignStart
        }
}
