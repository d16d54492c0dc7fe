package livenotification

import app.booking3.Flight
import app.flight.status.FlightEventType
import liveactivity.TravelStatus

/**
 * Where the traveller is in the flight, from its last process event: before boarding, boarding
 * (boarding open or closed), or in flight (from off-blocks until touchdown). A flight past
 * touchdown, or with no known event, has no travel status to show.
 */
class TravelStatusMapper {
    fun map(flight: Flight): TravelStatus = when (flight.processStatus) {
        FlightEventType.CHECKIN_OPEN, FlightEventType.CHECKIN_CLOSED -> TravelStatus.PRIOR_BOARDING
        FlightEventType.BOARDING_OPEN, FlightEventType.BOARDING_CLOSED -> TravelStatus.BOARDING
        FlightEventType.OFFBLOCKS, FlightEventType.TAKEOFF -> TravelStatus.IN_FLIGHT
        FlightEventType.UNKNOWN, FlightEventType.OUTDATED ->
            if (flight.isFlown) TravelStatus.UNKNOWN else TravelStatus.PRIOR_BOARDING
        else -> TravelStatus.UNKNOWN
    }
}
