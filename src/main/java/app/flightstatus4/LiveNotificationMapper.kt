/*
 * Turns LiveNotificationData into the FlightStatus shown to the user. toUiModel branches on the
 * flight status. On-time data is split by travel status into boarding, prior-boarding or in-flight
 * states. DELAYED data goes into the FlightStatus.Active family and MISCONNECTION_RISK data into
 * the FlightStatus.Delayed family. Cancelled and unknown data need no travel status. The injected
 * formatter turns times into text and supplies the delay text, and whether that text is blank
 * picks between the plain and the UnknownDelay variants.
 */
package app.flightstatus4

import liveactivity.NotificationStatus as LiveFlightStatus
import liveactivity.TravelStatus

/**
 * A mapper for converting live notification data to the flight status model
 */
class LiveNotificationMapper(
    private val liveNotificationTimeFormatter: FlightDateFormatter
) {
    /**
     * Map the live notification data to the flight status model
     */
    fun toUiModel(data: LiveNotificationData): FlightStatus {
        // As an expression this when must cover every flight status value, so a newly added value
        // stops compilation here until it is mapped.
        return when (data.flightStatus) {
            LiveFlightStatus.ON_TIME -> mapOnTimeStatus(data)
            LiveFlightStatus.DELAYED -> mapDelayedStatus(data)
            LiveFlightStatus.MISCONNECTION_RISK -> mapMisconnectionStatus(data)
            // Cancelled carries only the two airport titles, whatever the travel status.
            LiveFlightStatus.CANCELLED -> FlightStatus.Cancelled(
                departureAirportTitle = data.departureAirportTitle,
                arrivalAirportTitle = data.arrivalAirportTitle
            )
            // Unknown status gives NoStatus even when travel status and times are present.
            LiveFlightStatus.UNKNOWN -> FlightStatus.NoStatus
        }
    }

    /**
     * Map on time status
     */
    private fun mapOnTimeStatus(data: LiveNotificationData): FlightStatus {
        // Any travel status other than the three listed falls through to NoStatus.
        return when (data.travelStatus) {
            TravelStatus.BOARDING -> {
                // Both must be non-null for the detailed variant: terminal "1" with a null gate
                // still yields plain Boarding.
                if (data.terminal != null && data.gate != null) {
                    FlightStatus.Ready.BoardingDetails(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        terminal = data.terminal,
                        gate = data.gate
                    )
                } else {
                    // Plain Boarding keeps only the airport titles and drops whichever of terminal
                    // or gate was known.
                    FlightStatus.Ready.Boarding(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle
                    )
                }
            }
            // Only this on-time state carries a time, the formatted boarding time; the on-time
            // in-flight state below carries none.
            TravelStatus.PRIOR_BOARDING -> FlightStatus.Ready.PriorBoarding(
                departureAirportTitle = data.departureAirportTitle,
                arrivalAirportTitle = data.arrivalAirportTitle,
                boardingTime = liveNotificationTimeFormatter.formatDate(data.boardingTime)
            )
            TravelStatus.IN_FLIGHT -> FlightStatus.Ready.InFlight(
                departureAirportTitle = data.departureAirportTitle,
                arrivalAirportTitle = data.arrivalAirportTitle,
            )
            else -> FlightStatus.NoStatus
        }
    }

    /**
     * Map delayed status
     */
    private fun mapDelayedStatus(data: LiveNotificationData): FlightStatus {
        // Computed once before the branch, even when the travel status ends in NoStatus; the
        // formatter receives the whole data object, not a single time.
        val delay = liveNotificationTimeFormatter.formatPeriod(data)
        return when (data.travelStatus) {
            TravelStatus.BOARDING -> {
                // isBlank treats empty and whitespace-only text alike, so "" and " " both lead to
                // the unknown-delay variant.
                if (!delay.isBlank()) {
                    FlightStatus.Active.Boarding(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        delayedTime = delay
                    )
                } else {
                    FlightStatus.Active.BoardingUnknownDelay(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                    )
                }
            }
            TravelStatus.PRIOR_BOARDING -> {
                if (!delay.isBlank()) {
                    FlightStatus.Active.PriorBoarding(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        delayedTime = delay,
                        boardingTime = liveNotificationTimeFormatter.formatDate(data.boardingTime)
                    )
                } else {
                    FlightStatus.Active.PriorBoardingUnknownDelay(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        boardingTime = liveNotificationTimeFormatter.formatDate(data.boardingTime)
                    )
                }
            }
            TravelStatus.IN_FLIGHT -> {
                if (!delay.isBlank()) {
                    // Delayed in-flight states carry a landing time formatted from
                    // bestArrivalTime, unlike the misconnection in-flight states further down.
                    FlightStatus.Active.InFlight(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        delayedTime = delay,
                        landingTime = liveNotificationTimeFormatter.formatDate(data.bestArrivalTime)
                    )
                } else {
                    // The landing time is still shown when the delay text is blank.
                    FlightStatus.Active.InFlightUnknownDelay(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        landingTime = liveNotificationTimeFormatter.formatDate(data.bestArrivalTime)
                    )
                }
            }
            else -> FlightStatus.NoStatus
        }
    }

    /**
     * Map misconnection risk status
     */
    private fun mapMisconnectionStatus(data: LiveNotificationData): FlightStatus {
        // Same delay text rule as in mapDelayedStatus: blank text selects the UnknownDelay variant
        // of each state.
        val delay = liveNotificationTimeFormatter.formatPeriod(data)
        return when (data.travelStatus) {
            TravelStatus.BOARDING -> {
                if (!delay.isBlank()) {
                    FlightStatus.Delayed.Boarding(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        delayedTime = delay
                    )
                } else {
                    FlightStatus.Delayed.BoardingUnknownDelay(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle
                    )
                }
            }
            TravelStatus.PRIOR_BOARDING -> {
                if (!delay.isBlank()) {
                    // Prior-boarding states keep the formatted boarding time whether or not the
                    // delay is known.
                    FlightStatus.Delayed.PriorBoarding(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        delayedTime = delay,
                        boardingTime = liveNotificationTimeFormatter.formatDate(data.boardingTime)
                    )
                } else {
                    FlightStatus.Delayed.PriorBoardingUnknownDelay(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        boardingTime = liveNotificationTimeFormatter.formatDate(data.boardingTime)
                    )
                }
            }
            // Unlike the delayed in-flight states, these carry no landing time: only the titles,
            // plus the delay text when it is present.
            TravelStatus.IN_FLIGHT -> {
                if (!delay.isBlank()) {
                    FlightStatus.Delayed.InFlight(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                        delayedTime = delay
                    )
                } else {
                    FlightStatus.Delayed.InFlightUnknownDelay(
                        departureAirportTitle = data.departureAirportTitle,
                        arrivalAirportTitle = data.arrivalAirportTitle,
                    )
                }
            }
            else -> FlightStatus.NoStatus
        }
    }
}
