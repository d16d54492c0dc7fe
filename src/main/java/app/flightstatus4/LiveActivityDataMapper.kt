/*
 * Turns a push payload of string keys and values into LiveNotificationData, delivered as an RxJava
 * Single, or into a failing Single carrying NotificationError.OtherError. It reads the raw fields,
 * parses four timestamps with one date-time pattern and matches the two status strings to enum
 * constants by exact name. It then checks the OS level, the completeness of the fields and whether
 * the notification was dismissed, in that order, before it looks up the flight through
 * FlightHelper. The dismissal lookup, the built data and the stored travel status all use the id
 * that LiveNotificationIdCreator derives from the operating flight number.
 */
package app.flightstatus4

import io.reactivex.rxjava3.core.Single
import app.locale4.ApiLevelChecker
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import datetime.DateFormatPattern
import app.findflight.FlightHelper
import format.DateTimeFormatter2
import interactor.SetLiveActivityTravelStatusInteractor
import interactor.WasLiveActivityDismissedInteractor
import liveactivity.LiveNotificationIdCreator
import liveactivity.NotificationStatus
import liveactivity.TravelStatus
import logging.Logger
import org.joda.time.DateTime

class LiveActivityDataMapper(
    private val dateTimeFormatter: DateTimeFormatter2,
    private val systemVersionChecker: ApiLevelChecker,
    private val wasLiveActivityDismissedInteractor: WasLiveActivityDismissedInteractor,
    private val liveNotificationIdCreator: LiveNotificationIdCreator,
    private val setLiveActivityTravelStatusInteractor: SetLiveActivityTravelStatusInteractor,
    private val flightHelper: FlightHelper
) {

    /**
     * Every rejection is returned as an error Single rather than thrown, so callers handle all
     * outcomes through the Rx chain.
     */
    fun toLiveActivityData(notificationData: Map<String, String?>): Single<LiveNotificationData> {
        val firstName = notificationData["firstName"]
        val lastName = notificationData["lastName"]
        // Matching is exact and case-sensitive against the enum names, so a missing key or a value
        // such as "delayed" in lower case falls back to UNKNOWN, which later counts as incomplete
        // data.
        val flightStatus = notificationData["flightStatus"]?.let { flightStatusPayload ->
            NotificationStatus.values().firstOrNull { it.name == flightStatusPayload }
        } ?: NotificationStatus.UNKNOWN
        val flightNumber = notificationData["operatingFlightNumber"]
        val departureAirport = notificationData["departureAirport"]
        val arrivalAirport = notificationData["arrivalAirport"]

        // A missing key is passed on as an empty string, and any null result from parsing is
        // treated as missing data by the completeness check below.
        val bestDepartureTime = parseDateTime(notificationData["bestDepartureTime"].orEmpty())
        val scheduledDepartureTime = parseDateTime(notificationData["scheduledDepartureTime"].orEmpty())

        val bestArrivalTime = parseDateTime(notificationData["bestArrivalTime"].orEmpty())
        val boardingTime = parseDateTime(notificationData["boardingTime"].orEmpty())
        val travelStatus = notificationData["travelStatus"]?.let { travelStatusPayload ->
            TravelStatus.values().firstOrNull { it.name == travelStatusPayload }
        } ?: TravelStatus.UNKNOWN

        // This check runs after all parsing, so the payload is read on every OS level but rejected
        // below API 31.
        if (!systemVersionChecker.isApi31OrNewer()) {
            return Single.error(
                NotificationError.OtherError(
                    "LiveActivity: Live notification not supported on this OS version.",
                    false
                )
            )
        }

        // Every field listed here is required; a TravelStatus of UNKNOWN, including one from an
        // unrecognised payload value, rejects the whole update.
        val flightInformationIsComplete =
            !flightNumber.isNullOrBlank() && !departureAirport.isNullOrBlank() && !arrivalAirport.isNullOrBlank()
                    && bestDepartureTime != null && scheduledDepartureTime != null && bestArrivalTime != null
                    && boardingTime != null && travelStatus != TravelStatus.UNKNOWN

        // A payload with every flight field but an unrecognised flightStatus is still rejected
        // here.
        val passengerInformationIsComplete = !firstName.isNullOrBlank() && !lastName.isNullOrBlank()
                && flightStatus != NotificationStatus.UNKNOWN

        return if (flightInformationIsComplete && passengerInformationIsComplete) {
            // The non-null assertion relies on the completeness check having rejected a null or
            // blank flight number.
            if (wasLiveActivityDismissedInteractor.wasDismissed(liveNotificationIdCreator.create(flightNumber!!))) {
                Single.error(
                    NotificationError.OtherError(
                        "LiveActivity: Ignoring push update for flight $flightNumber, because the notification was already dismissed.",
                        false
                    )
                )
            } else {
                // FlightHelper receives the whole raw map and yields a pair of bound id and
                // flight; its errors pass through unchanged.
                flightHelper.findFlight(notificationData).map {
                    val (boundId, flight) = it
                    // Airport codes come from the payload, while the airport titles come from the
                    // city names of the flight that was found. multiPassenger becomes true only
                    // for the text "true" in any letter case, and false when the value is absent.
                    LiveNotificationData(
                        id = liveNotificationIdCreator.create(flightNumber),
                        boundId = boundId,
                        flightId = flight.id,
                        seat = notificationData["seat"],
                        boardingGroup = notificationData["boardingGroup"],
                        firstName = firstName!!,
                        lastName = lastName!!,
                        multiPassenger = java.lang.Boolean.parseBoolean(notificationData["multiPassenger"]),
                        flightStatus = flightStatus,
                        terminal = notificationData["terminal"],
                        gate = notificationData["gate"],
                        arrivalTerminal = notificationData["arrivalTerminal"],
                        arrivalGate = notificationData["arrivalGate"],
                        operatingFlightNumber = flightNumber,
                        departureAirportTitle = flight.departureAirport.cityName,
                        arrivalAirportTitle = flight.arrivalAirport.cityName,
                        departureAirport = departureAirport!!,
                        arrivalAirport = arrivalAirport!!,
                        bestDepartureTime = bestDepartureTime,
                        scheduledDepartureTime = scheduledDepartureTime,
                        bestArrivalTime = bestArrivalTime,
                        boardingTime = boardingTime,
                        travelStatus = travelStatus,
                        legNumber = notificationData["legNumber"]
                    ).also {
                        // These side effects run inside map, so they happen only after a
                        // successful flight lookup, and again on each new subscription.
                        setLiveActivityTravelStatusInteractor.setTravelStatus(
                            liveNotificationId = it.id,
                            travelStatus = it.travelStatus
                        )
                        Logger.log(
                            "LiveActivity: Updating via push for flight $flightNumber, with the following data: $it"
                        )
                    }
                }
            }
        } else {
            Single.error(
                NotificationError.OtherError(
                    "LiveActivity: Ignoring push update for flight $flightNumber, because some of the required data is missing.",
                    false
                )
            )
        }
    }

    /**
     * Yields a nullable DateTime, so a value that fails to parse becomes null rather than an
     * error.
     */
    private fun parseDateTime(value: String): DateTime? = dateTimeFormatter.parse(
        value,
        DateFormatPattern.DEFAULT_DATE_TIME_WITH_TIMEZONE.pattern
    )
}
