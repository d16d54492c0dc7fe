/*
 * Holds the data behind one live flight notification: booking and flight identifiers, the
 * passenger's seat, boarding group and name, two status values, gates and terminals, airports and
 * four Joda times. Equality and hashing are written out by hand over all 24 properties, id
 * included, while toString prints every property except id and hides the names outside debug.
 */
package app.flightstatus4

import app.booking.AppConfig
import org.joda.time.DateTime
import liveactivity.NotificationStatus as LiveFlightStatus
import liveactivity.TravelStatus

/**
 * Seat, boarding group, the two terminals, the two gates and leg number are nullable;
 * LiveNotificationMapper picks a different boarding state when terminal or gate is null.
 */
class LiveNotificationData(
    val id: Int,
    val boundId: String,
    val flightId: String,
    val seat: String?,
    val boardingGroup: String?,
    val firstName: String,
    val lastName: String,
    val multiPassenger:  Boolean,
    val flightStatus: LiveFlightStatus,
    val terminal: String?,
    val gate: String?,
    val arrivalTerminal: String?,
    val arrivalGate: String?,
    val operatingFlightNumber: String,
    val departureAirportTitle: String,
    val arrivalAirportTitle: String,
    val departureAirport: String,
    val arrivalAirport: String,
    val bestDepartureTime: DateTime,
    val scheduledDepartureTime: DateTime,
    val bestArrivalTime: DateTime,
    val boardingTime: DateTime,
    val travelStatus: TravelStatus,
    val legNumber: String?
) {
    /**
     * An empty companion object still provides LiveNotificationData.Companion, on which extension
     * functions can be declared.
     */
    companion object {}

    // Passenger names are masked unless the debug check passes
    override fun toString(): String {
        // AppConfig.isDebug() is checked on every call; the masked branch writes the same fixed
        // five-character string for both names, so neither their content nor their length shows.
        return if (AppConfig.isDebug()) {
            "LiveNotificationData(" +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "boundId=$boundId, " +
                "flightId=$flightId" +
                " seat=$seat, " +
                "boardingGroup=$boardingGroup, " +
                "multiPassenger=$multiPassenger, " +
                "flightStatus=$flightStatus, " +
                "terminal=$terminal, " +
                "gate=$gate, " +
                "arrivalTerminal=$arrivalTerminal, " +
                "arrivalGate=$arrivalGate, " +
                "operatingFlightNumber=$operatingFlightNumber, " +
                "departureAirportTitle=$departureAirportTitle, " +
                "arrivalAirportTitle=$arrivalAirportTitle, " +
                "departureAirport=$departureAirport, " +
                "arrivalAirport=$arrivalAirport, " +
                "bestDepartureTime=$bestDepartureTime, " +
                "scheduledDepartureTime=$scheduledDepartureTime, " +
                "bestArrivalTime=$bestArrivalTime, " +
                "boardingTime=$boardingTime, " +
                "travelStatus=$travelStatus, " +
                "legNumber=$legNumber" +
                ")"
        } else {
            "LiveNotificationData(" +
                "firstName=${"\u2588\u2588\u2588\u2588\u2588"}, " +
                "lastName=${"\u2588\u2588\u2588\u2588\u2588"}, " +
                "boundId=$boundId, " +
                "flightId=$flightId" +
                " seat=$seat, " +
                "boardingGroup=$boardingGroup, " +
                "multiPassenger=$multiPassenger, " +
                "flightStatus=$flightStatus, " +
                "terminal=$terminal, " +
                "gate=$gate, " +
                "arrivalTerminal=$arrivalTerminal, " +
                "arrivalGate=$arrivalGate, " +
                "operatingFlightNumber=$operatingFlightNumber, " +
                "departureAirportTitle=$departureAirportTitle, " +
                "arrivalAirportTitle=$arrivalAirportTitle, " +
                "departureAirport=$departureAirport, " +
                "arrivalAirport=$arrivalAirport, " +
                "bestDepartureTime=$bestDepartureTime, " +
                "scheduledDepartureTime=$scheduledDepartureTime, " +
                "bestArrivalTime=$bestArrivalTime, " +
                "boardingTime=$boardingTime, " +
                "travelStatus=$travelStatus, " +
                "legNumber=$legNumber" +
                ")"
        }
    }

    /**
     * Folds the properties in declaration order, multiplying by 31 before each add, and a null
     * property adds 0. With id = 2 the first step gives 2 and the second gives 62 plus boundId's
     * hash; Int overflow just wraps. The properties match those in equals, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + boundId.hashCode()
        result = 31 * result + flightId.hashCode()
        result = 31 * result + (seat?.hashCode() ?: 0)
        result = 31 * result + (boardingGroup?.hashCode() ?: 0)
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        // A Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + multiPassenger.hashCode()
        result = 31 * result + flightStatus.hashCode()
        result = 31 * result + (terminal?.hashCode() ?: 0)
        result = 31 * result + (gate?.hashCode() ?: 0)
        result = 31 * result + (arrivalTerminal?.hashCode() ?: 0)
        result = 31 * result + (arrivalGate?.hashCode() ?: 0)
        result = 31 * result + operatingFlightNumber.hashCode()
        result = 31 * result + departureAirportTitle.hashCode()
        result = 31 * result + arrivalAirportTitle.hashCode()
        result = 31 * result + departureAirport.hashCode()
        result = 31 * result + arrivalAirport.hashCode()
        // Joda's hash of a DateTime covers its chronology as well as its instant.
        result = 31 * result + bestDepartureTime.hashCode()
        result = 31 * result + scheduledDepartureTime.hashCode()
        result = 31 * result + bestArrivalTime.hashCode()
        result = 31 * result + boardingTime.hashCode()
        result = 31 * result + travelStatus.hashCode()
        result = 31 * result + (legNumber?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns false at the first property that differs, checking them in declaration order; each
     * check uses ==, so two nullable properties are equal when both are null.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        return when {
            this === other -> true
            // Kotlin classes are final by default, so this check accepts only LiveNotificationData
            // itself.
            other !is LiveNotificationData -> false
            id != other.id -> false
            boundId != other.boundId -> false
            flightId != other.flightId -> false
            seat != other.seat -> false
            boardingGroup != other.boardingGroup -> false
            firstName != other.firstName -> false
            lastName != other.lastName -> false
            multiPassenger != other.multiPassenger -> false
            flightStatus != other.flightStatus -> false
            terminal != other.terminal -> false
            gate != other.gate -> false
            arrivalTerminal != other.arrivalTerminal -> false
            arrivalGate != other.arrivalGate -> false
            operatingFlightNumber != other.operatingFlightNumber -> false
            departureAirportTitle != other.departureAirportTitle -> false
            arrivalAirportTitle != other.arrivalAirportTitle -> false
            departureAirport != other.departureAirport -> false
            arrivalAirport != other.arrivalAirport -> false
            // Joda DateTime equality also compares chronology, time zone included, so one instant
            // held in two zones makes the objects unequal.
            bestDepartureTime != other.bestDepartureTime -> false
            scheduledDepartureTime != other.scheduledDepartureTime -> false
            bestArrivalTime != other.bestArrivalTime -> false
            boardingTime != other.boardingTime -> false
            travelStatus != other.travelStatus -> false
            legNumber != other.legNumber -> false
            else -> true
        }
    }
}
