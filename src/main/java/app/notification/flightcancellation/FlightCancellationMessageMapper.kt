/*
 * Builds the cancellation notification's title and body from string resources. map takes a raw
 * payload and resolves it through the flight parser asynchronously, while create reuses an already
 * parsed flight id synchronously. Both end in buildMessage, so the two paths yield the same text
 * for the same flight.
 */
package app.notification.flightcancellation

import com.ixlelia.lhgroupapp.notification.domain.FlightDataParser
import flight.model.FlightId
import format.DateTimeFormatter2
import io.reactivex.rxjava3.core.Single
import notifications2.NotificationContent
import notifications2.NotificationContentMapper
import app.resources3.ResourceIds
import app.locale2.StringResources

class FlightCancellationMessageMapper internal constructor(
    private val stringProvider: StringResources,
    private val formatter: DateTimeFormatter2,
    private val flightIdCreator: FlightDataParser
) : NotificationContentMapper {
    private fun buildMessage(flightId: FlightId) =
        NotificationContent(
            title =  stringProvider.getFormatted(
                resId = ResourceIds.flightCancellationTitle
            ),
            message = buildBody(flightId)
        )

    /**
     * The four arguments are passed by position, so their order here (flight number, departure
     * code, arrival code, formatted date) must match the placeholders of the message resource.
     */
    private fun buildBody(flightId: FlightId) =
        stringProvider.getFormatted(
            resId = ResourceIds.flightCancellationMessage,
            params = *arrayOf(
                flightId.flightNumber,
                flightId.departureAirportIataCode,
                flightId.arrivalAirportIataCode,
                formatter.formatDate(flightId.flightDate)
            )
        )

    override fun map(notificationData: Map<String, String>):
        Single<NotificationContent> =
        flightIdCreator.getFlightFromNotification(notificationData = notificationData)
            .map { buildMessage(it) }

    fun create(notificationData: FlightCancellationNotificationData): NotificationContent =
        buildMessage(flightId = notificationData.flightId)
}
