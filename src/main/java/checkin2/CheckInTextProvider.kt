/*
 * Turns check-in values into localized strings by filling string-resource templates. Periods and
 * times are formatted through the injected formatter first. Each method is a single lookup with no
 * caching or state.
 */
package checkin2

import app.resources3.ResourceIds
import format.DateTimeFormatter2
import app.locale2.StringResources
import org.joda.time.DateTime
import org.joda.time.Period

class CheckInTextProvider(
    private val stringProvider: StringResources,
    private val dtf: DateTimeFormatter2
) {
    fun formatDays(days: Int): String = stringProvider.getFormatted(ResourceIds.checkInDays, days)

    fun formatDuration(period: Period): String =
        stringProvider.getFormatted(ResourceIds.checkInPeriod, dtf.formatPeriod(period))

    /**
     * toLocalDateTime keeps the wall-clock fields in the DateTime's own zone, so the text shows
     * that zone's local time rather than the device's.
     */
    fun formatCheckInStart(checkInStart: DateTime): String =
        stringProvider.getFormatted(ResourceIds.checkInStartTime, dtf.formatTime(checkInStart.toLocalDateTime()))

    fun upcomingMessage(): String = stringProvider.getFormatted(ResourceIds.checkInUpcoming)

    fun availableMessage(): String = stringProvider.getFormatted(ResourceIds.checkInAvailable)

    fun successfulMessage(): String = stringProvider.getFormatted(ResourceIds.checkInSuccessful)

    fun finishedMessage(): String = stringProvider.getFormatted(ResourceIds.checkInFinished)

    fun closedMessage(): String = stringProvider.getFormatted(ResourceIds.checkInClosed)
}
