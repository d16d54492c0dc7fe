/*
 * Turns a flight's check-in opening time into countdown text and puts it, with the booking's
 * banner, into a countdown card. formatCheckInTime gets the open time in the device's zone and
 * hands it to formatTimeUntil, which picks a wording from the day count given by DateDifference.
 * Any exception on that path is reported and replaced by the upcoming message.
 */
package checkin3

import app.booking3.Flight
import app.booking3.FlightBooking
import app.cards.CardData
import app.checkin.CheckInOpenTimeProvider
import app.datetime.DateDifference
import app.resource.RelatedCardBannerFactory
import checkin2.CheckInTextProvider
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import logging.ErrorLog

class CheckInCountdownCardFactory(
    private val checkInCardStringProvider: CheckInTextProvider,
    private val checkInTimeProvider: CheckInOpenTimeProvider,
    private val timeCounter: DateDifference,
    private val cardBannerUiModelFactory: RelatedCardBannerFactory
) {

    private fun formatCheckInTime(cardFlight: Flight): String {
        return try {
            // Uses the JVM default time zone, so the open time is expressed in whatever zone the
            // device is set to.
            val localTimezone = DateTimeZone.forTimeZone(TimeZone.getDefault())
            formatTimeUntil(checkInTimeProvider.getOpenTimeInZone(cardFlight, localTimezone))
        } catch (e: Exception) {
            // The catch also covers failures inside formatTimeUntil and formatPeriod, because they
            // run within the try.
            ErrorLog.report(e)
            checkInCardStringProvider.upcomingMessage()
        }
    }

    private fun formatTimeUntil(checkInStart: DateTime): String {
        val days = timeCounter.daysSince(checkInStart)
        // The day count picks the wording: 0 gives a duration until the open time, 1 gives the
        // start time, and any other count is passed unchanged to formatDays.
        val statusText = when (days) {
            // Hours: checkIn will start today
            0 -> formatPeriod(checkInStart)
            // Tomorrow: displays check in start time
            1 -> checkInCardStringProvider.formatCheckInStart(checkInStart)
            // Days left
            else -> checkInCardStringProvider.formatDays(days)
        }
        return statusText
    }

    private fun formatPeriod(checkInStart: DateTime): String {
        val period = timeCounter.periodSince(checkInStart)
        return checkInCardStringProvider.formatDuration(period)
    }

    /**
     * Creates a card that displays a countdown of checkin start
     */
    fun createCountdownCard(boundId: String, flightId: String, cardFlight: Flight, cardFlightBooking: FlightBooking):CardData.CheckInCard.Countdown {
        // Never throws; falls back to the upcoming message when the open time cannot be computed.
        val statusText = formatCheckInTime(cardFlight)
        val banner = cardBannerUiModelFactory.bookingCardBanner(cardFlightBooking)

        return CardData.CheckInCard.Countdown(statusText, boundId = boundId, flightId = flightId, banner = banner)
    }

}
