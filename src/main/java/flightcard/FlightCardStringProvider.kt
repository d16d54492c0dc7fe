/*
 * Produces the display strings for flight cards from bookings, flights and passengers, reading
 * localized text and plurals from StringResources and relative departure times from
 * EventTimeFormatter. Missing values mostly fall back to the shared empty-value label, and
 * passenger values are joined with the shared separator resource. The class keeps no state beyond
 * its two injected helpers, so its methods can be called in any order.
 */
package flightcard

import app.booking3.Flight
import app.booking3.FlightBooking
import app.booking3.Passenger
import app.booking3.TransportType
import eventtime.EventTimeFormatter
import app.locale2.StringResources
import util.isNotNull
import app.resources3.ResourceIds
import app.resources3.ThemeIds

class FlightCardStringProvider(
    private val stringProvider: StringResources,
    private val displayedTimeProvider: EventTimeFormatter
) {
    fun transportTypeName(transportType: TransportType) =
        stringProvider.getFormatted(transportTypeLabelRes(transportType))

    fun transportTypeTitle(transportType: TransportType) = when (transportType) {
        TransportType.AIRCRAFT -> stringProvider.getFormatted(ResourceIds.aircraftTypeTitle)
        TransportType.TRAIN    -> stringProvider.getFormatted(ResourceIds.trainTypeTitle)
        TransportType.BUS      -> stringProvider.getFormatted(ResourceIds.busTypeTitle)
    }

    /**
     * Drops null and blank groups and repeats while keeping first-seen order, so groups A, null,
     * A, B join as A and B with the separator; if none remain, the empty-value label is returned.
     */
    fun boardingGroupsText(passengers: List<Passenger>): String =
        passengers
            .map(Passenger::boardingGroup)
            .filterNotNull()
            .filter(String::isNotBlank)
            .distinct()
            .toList()
            .run {
                if (isNotEmpty()) {
                    joinToString(stringProvider.getFormatted(ResourceIds.passengerNameSeparator))
                } else {
                    stringProvider.getFormatted(ResourceIds.emptyValueLabel)
                }
            }

    /**
     * Blank groups are not dropped here, unlike boardingGroupsText, so this count can exceed the
     * number of groups listed.
     */
    fun boardingGroupCountText(passengers: List<Passenger>): String =
        passengers
            .map(Passenger::boardingGroup)
            .distinct().count { it.isNotNull() }
            .run { stringProvider.getPlural(ThemeIds.uniquePassengerCount, this) }

    fun unknownLabel() = stringProvider.getFormatted(ResourceIds.unknownLabel)
    /**
     * Only a null name falls back to the empty-value label; a blank name is returned as it is.
     */
    fun operatorName(cardFlight: Flight) = cardFlight.airline.name ?: stringProvider.getFormatted(ResourceIds.emptyValueLabel)
    /**
     * A flown flight is checked first and shows the destination label, a cancelled one shows the
     * origin label, and any other flight gets an empty subtitle.
     */
    fun flightSubtitle(cardFlight: Flight) = when {
        cardFlight.isFlown     -> destinationLabel()
        cardFlight.isCancelled -> originLabel()
        else                   -> ""
    }

    /**
     * The duration is converted to whole minutes before formatting, so the format resource
     * receives a single number.
     */
    fun durationText(cardFlight: Flight) = stringProvider.getFormatted(ResourceIds.durationFormat, cardFlight.duration.toStandardMinutes().minutes)
    /**
     * Joins seats and keeps duplicates. With no non-blank seat, it falls back to the
     * empty-value label.
     */
    fun seatsText(booking: FlightBooking) =
        booking.passengers
            .map(Passenger::seat)
            .filterNotNull()
            .filter(String::isNotBlank)
            .toList()
            .run {
                // Seats 12A, null and 12A join as 12A and 12A with the separator, since repeats
                // are kept.
                if (isNotEmpty())
                    joinToString(stringProvider.getFormatted(ResourceIds.passengerNameSeparator))
                else
                    stringProvider.getFormatted(ResourceIds.emptyValueLabel)
            }

    /**
     * Counts only passengers with a non-blank seat, matching the seats joined by
     * seatsText.
     */
    fun seatCountText(passengers: List<Passenger>) =
        passengers.asIterable().filter { it.seat.isNotNull() && it.seat.orEmpty().isNotBlank() }.size
            .run { stringProvider.getPlural(ThemeIds.passengerCount, this) }

    /**
     * A blank number gives the empty-value label; otherwise the IATA code is prefixed with no
     * separator, e.g. code XY and number 123 give XY123.
     */
    fun flightNumberText(cardFlight: Flight) =
        cardFlight.number.takeUnless { it.isBlank() }?.let { cardFlight.airline.iataCode + it } ?: stringProvider.getFormatted(ResourceIds.emptyValueLabel)

    fun departureTimeLabel(cardFlight: Flight) = departureTimeText(cardFlight)
    private fun transportTypeLabelRes(transportType: TransportType) = when (transportType) {
        TransportType.AIRCRAFT -> ResourceIds.aircraftTypeLabel
        TransportType.TRAIN    -> ResourceIds.trainTypeLabel
        TransportType.BUS      -> ResourceIds.busTypeLabel
    }

    private fun originLabel() = stringProvider.getFormatted(ResourceIds.originLabel)
    private fun destinationLabel() = stringProvider.getFormatted(ResourceIds.destinationLabel)
    /**
     * The departure time is converted to a local date-time and formatted relative to the flight's
     * departure; a null time gives the empty-value label.
     */
    private fun departureTimeText(cardFlight: Flight) =
        cardFlight.departureTime
            ?.let { displayedTimeProvider.formatTimeRelativeTo(it.toLocalDateTime(), cardFlight.departure) }
            ?: stringProvider.getFormatted(ResourceIds.emptyValueLabel)
}
