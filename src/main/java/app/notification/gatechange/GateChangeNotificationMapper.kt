/*
 * Turns gate change data into notification content that pairs a gate text with a flight text. map
 * parses the raw payload by zipping the flight id from the parser with the gate from
 * GateChangeDataMapper, so a null or empty gate fails the whole Single. mapNotificationData skips
 * parsing because its data is already mapped. Both paths meet in buildNotification.
 */
package app.notification.gatechange

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.locale2.StringResources
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.notification.domain.FlightDataParser
import flight.model.FlightId
import notifications2.NotificationContent
import notifications2.NotificationContentMapper

class GateChangeNotificationMapper(
    private val stringProvider: StringResources,
    private val notificationFlightIdCreator: FlightDataParser,
    private val dataMapper: GateChangeDataMapper
) : NotificationContentMapper {
    /**
     * Fills the flight details string with the flight number, the departure IATA code and the
     * arrival IATA code, in that order.
     */
    private fun formatFlightId(flightId: FlightId): String {
        return stringProvider.getFormatted(
            ResourceIds.gateChangeFlightDetails,
            flightId.flightNumber,
            flightId.departureAirportIataCode,
            flightId.arrivalAirportIataCode
        )
    }

    private fun formatNewGate(newGate: String): String {
        return stringProvider.getFormatted(ResourceIds.gateChangeNewGate, newGate)
    }

    /**
     * The flight is parsed from the payload and the gate by dataMapper. Both results are combined
     * by Single.zip, and buildNotification runs through the BiFunction.
     */
    override fun map(notificationData: Map<String, String>): Single<NotificationContent> {
        // zip emits only when both sources succeed, and the first error from either source ends
        // the result.
        return Single.zip(
            notificationFlightIdCreator.getFlightFromNotification(notificationData),
            dataMapper.parseNewGate(notificationData),
            BiFunction { flightId: FlightId, newGate: String ->
                buildNotification(flightId, newGate)
            }
        )
    }

    /**
     * Passes the gate text as the first argument and the flight text as the second; swapping them
     * swaps what the content holds.
     */
    private fun buildNotification(flightId: FlightId, newGate: String): NotificationContent {
        val formattedNewGate = formatNewGate(newGate)
        val formattedFlightId = formatFlightId(flightId)
        return NotificationContent(formattedNewGate, formattedFlightId)
    }

    /**
     * Takes data already checked by GateChangeDataMapper, so this path has no Single and no error
     * branch.
     */
    fun mapNotificationData(notificationData: GateChangeNotificationData): NotificationContent {
        return buildNotification(notificationData.flightId, notificationData.newGate)
    }
}
