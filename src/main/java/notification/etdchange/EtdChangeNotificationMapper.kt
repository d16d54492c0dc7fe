/*
 * Builds the title and message text of an ETD change notification. map starts from the raw
 * notification map: it resolves the flight id, validates std and newEtd, and then looks up the
 * departure airport to get its time zone. buildFromData takes data that
 * EtdChangeNotificationDataMapper has already parsed, including the time zone. Both paths end in
 * buildContent, which parses both times in the departure zone. It uses the new ETD for the delay
 * title and both times for the departure message.
 */
package notification.etdchange

import app.locale2.StringResources
import app.resources3.ResourceIds
import booking.AirportLookup
import com.ixlelia.lhgroupapp.notification.domain.FlightDataParser
import flight.model.FlightId
import format.DateTimeFormatter2
import notifications2.NotificationContent
import notifications2.NotificationContentMapper
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

class EtdChangeNotificationMapper(
    private val stringProvider: StringResources,
    private val formatter: DateTimeFormatter2,
    private val getAirportInteractor: AirportLookup,
    private val flightIdCreator: FlightDataParser,
    private val mapper: EtdChangeNotificationDataMapper
) : NotificationContentMapper {

    /**
     * The zip function calls loadAirport, which blocks until the lookup ends. If the lookup fails,
     * blockingGet throws inside the function and the returned Single signals that error.
     */
    override fun map(notificationData: Map<String, String>): Single<NotificationContent> =
        Single.zip(
            flightIdCreator.getFlightFromNotification(notificationData),
            mapper.parseStd(notificationData),
            mapper.parseNewEtd(notificationData),
            Function3 { flightId: FlightId, std: String, newEtd: String ->
                buildContent(
                    flightId,
                    std,
                    newEtd,
                    loadAirport(flightId).timeZone
                )
            }
        )

    fun buildFromData(notificationData: EtdChangeNotificationData): NotificationContent =
        buildContent(
            notificationData.flightId,
            notificationData.std,
            notificationData.newEtd,
            notificationData.departureTimeZone
        )

    private fun buildContent(
        flightId: FlightId,
        std: String,
        newEtd: String,
        departureTimeZone: DateTimeZone
    ): NotificationContent {
        // Both strings become local times in the departure zone, so the text shows the airport's
        // wall-clock time rather than the device's time.
        val stdDateTime = parseTime(std, departureTimeZone)
        val newEtdDateTime = parseTime(newEtd, departureTimeZone)

        return NotificationContent(
            title = formatDelayMessage(
                formatter.formatDelay(
                    newEtdDateTime
                )
            ),
            message = formatDepartureMessage(
                flightId,
                formatter.formatTime(stdDateTime),
                formatter.formatTime(newEtdDateTime)
            )
        )
    }

    // Blocks until the departure airport is loaded.
    private fun loadAirport(flightId: FlightId) =
        getAirportInteractor.observeAirport(flightId.departureAirportIataCode)
            .blockingGet()

    /**
     * The pattern needs an explicit offset, and withZone moves the parsed instant into the
     * departure zone before the local time is taken. For example, 08:00 with offset +0000 in a
     * zone at +0200 gives 10:00. Input that does not match throws while parsing.
     */
    private fun parseTime(isoParseableDate: String, dateTimeZone: DateTimeZone) =
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            .withZone(dateTimeZone)
            .parseDateTime(isoParseableDate)
            .toLocalDateTime()

    /**
     * Argument order must follow the placeholders of ETD_CHANGE_DEPARTURE_MESSAGE: flight number,
     * departure IATA code, arrival IATA code, scheduled time, new estimated time.
     */
    private fun formatDepartureMessage(
        flightId: FlightId,
        stdString: String,
        etdString: String
    ): String {
        return stringProvider.getFormatted(
            ResourceIds.ETD_CHANGE_DEPARTURE_MESSAGE,
            flightId.flightNumber,
            flightId.departureAirportIataCode,
            flightId.arrivalAirportIataCode,
            stdString,
            etdString
        )
    }

    /**
     * Receives the result of formatter.formatDelay for the new ETD, not a plain formatted time.
     */
    private fun formatDelayMessage(etdString: String): String =
        stringProvider.getFormatted(ResourceIds.ETD_CHANGE_DELAY_MESSAGE, etdString)

    companion object
}
