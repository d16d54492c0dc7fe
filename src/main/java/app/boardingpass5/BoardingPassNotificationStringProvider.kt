/*
 * Formats the notification text from the flight number, destination and date using a localized
 * string resource.
 */
package app.boardingpass5

import app.locale2.StringResources
import app.resources3.ResourceIds
import format.DateTimeFormatter2
import org.joda.time.LocalDate

class BoardingPassNotificationStringProvider(private val stringProvider: StringResources,
                                             private val dtf: DateTimeFormatter2) {

    fun buildMessage(flightNumber: String, destination: String, destinationCode: String, date: LocalDate): String {
        // Destination and code are joined into a single format argument, so "Munich" and "MUC"
        // become "Munich MUC". The order of the arguments must match the placeholders in the
        // resource.
        return stringProvider.getFormatted(ResourceIds.BOARDING_PASS_NOTIFICATION_MESSAGE, flightNumber, "$destination $destinationCode", dtf.formatDayShortWithYear(date))
    }
}
