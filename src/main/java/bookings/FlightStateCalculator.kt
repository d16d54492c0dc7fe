/*
 * Works out the phase a passenger sees for a flight from its last reported event, the current time
 * and, for bookings, how many passengers have checked in. Both public methods call
 * resolveStateForPassengers, which branches on the last event. When no event settles the phase, it
 * compares the current time with the check-in opening, baggage-drop deadline, departure, arrival,
 * welcome and completion times. TRANSFER is only returned when the transfer feature flag is on.
 */
package bookings

import app.booking3.Flight
import app.booking3.FlightBooking
import app.checkin.CheckInOpenDateLogic
import app.config2.FeatureFlags2
import app.flight.status.FlightEventType
import app.flight.status.FlightPunctuality
import flight.model.FlightPhase
import org.joda.time.DateTime

/**
 * Defines the overall phase of the flight from a passenger's perspective.
 */
class FlightStateCalculator(
    private val checkInOpenDateLogic: CheckInOpenDateLogic,
    private val featureConfig: FeatureFlags2,
) {

  /**
   * The flight counts as in flight only strictly after departure; at exactly departure time the
   * boarding phases still apply.
   */
  private fun resolveState(flight: Flight, currentTime: DateTime, isSubsequentLeg: Boolean): FlightPhase {
    return if (currentTime > flight.departureTime) {
      FlightPhase.INFLIGHT
    } else {
      resolveBoardingState(flight, currentTime, isSubsequentLeg)
    }
  }

  private fun getCheckInOpenDate(flight: Flight): DateTime =
      checkInOpenDateLogic.calculateOpenTime(flight)

  private fun resolveStateForPassengers(
      flight: Flight,
      currentTime: DateTime,
      isSubsequentLeg: Boolean,
      checkedInPassengers: FlightBooking.CheckInStatus,
  ): FlightPhase {
    return when (flight.lastEvent) {
      // No event, check-in open or an unknown event does not settle the phase, so check-in
      // progress and the scheduled times decide it.
      null, FlightEventType.CHECKIN_OPEN, FlightEventType.UNKNOWN ->
        resolveCheckInState(flight, currentTime, checkedInPassengers, isSubsequentLeg)
      // Once check-in closes or boarding opens, only the departure time separates the boarding
      // phases from in flight.
      FlightEventType.CHECKIN_CLOSED,
      FlightEventType.BOARDING_OPEN -> resolveState(flight, currentTime, isSubsequentLeg)
      FlightEventType.BOARDING_CLOSED,
      FlightEventType.OFFBLOCKS,
      FlightEventType.TAKEOFF -> FlightPhase.INFLIGHT
      FlightEventType.TOUCHDOWN -> FlightPhase.LANDED
      // After onblocks, the phase moves from landed to welcome to past as the welcome and
      // completion times pass.
      FlightEventType.ONBLOCKS -> resolveArrivalState(flight, currentTime)
      FlightEventType.OUTDATED -> FlightPhase.PAST
    }
  }

  private fun resolveLandedState(
      flight: Flight,
      currentTime: DateTime,
  ): FlightPhase = resolveArrivalState(flight, currentTime)

  private fun resolveArrivalState(
      flight: Flight,
      currentTime: DateTime,
  ): FlightPhase = when {
    // Completion is checked first, so a time past both thresholds gives PAST rather than WELCOME.
    currentTime >= flight.completionTime -> FlightPhase.PAST
    currentTime >= flight.welcomeTime -> FlightPhase.WELCOME
    else -> FlightPhase.LANDED
  }

  /**
   * Example: with the flag on, a later leg and boarding at 10:00, a time of 09:30 gives TRANSFER.
   * A time of 10:01, a first leg or a missing boarding time gives BOARDING.
   */
  private fun resolveBoardingState(
      flight: Flight,
      currentTime: DateTime,
      isSubsequentLeg: Boolean,
  ): FlightPhase =
      if (featureConfig.isTransferEnabled() && isSubsequentLeg && flight.boardingTime != null && currentTime <= flight.boardingTime) {
        FlightPhase.TRANSFER
      } else {
        FlightPhase.BOARDING
      }

  private fun resolveCheckInState(
      flight: Flight,
      currentTime: DateTime,
      checkedInPassengers: FlightBooking.CheckInStatus,
      isSubsequentLeg: Boolean,
  ): FlightPhase {
    // ARRIVED punctuality goes straight to the arrival phases, whatever the event and scheduled
    // times say.
    if (flight.punctuality == FlightPunctuality.ARRIVED) {
      return resolveLandedState(flight, currentTime)
    }

    // Past the scheduled arrival, with no settling event, the flight is over.
    if (currentTime > flight.arrivalTime) return FlightPhase.PAST

    return when (checkedInPassengers) {
      FlightBooking.CheckInStatus.NONE ->
        when (currentTime < getCheckInOpenDate(flight)) {
          true -> FlightPhase.BEFORE_FLIGHT
          else -> FlightPhase.CHECKIN
        }
      FlightBooking.CheckInStatus.SOME -> FlightPhase.CHECKIN
      // With everyone checked in, baggage drop lasts until ixbeRioDeadline. After that, departure
      // time decides between boarding and in flight.
      FlightBooking.CheckInStatus.ALL ->
        when (currentTime < flight.ixbeRioDeadline) {
          true -> FlightPhase.BAGGAGE_DROP
          else -> resolveState(flight, currentTime, isSubsequentLeg)
        }
    }
  }
  /**
   * Without booking context, the flight is treated as if nobody had checked in.
   */
  fun getFlightState(flight: Flight, currentTime: DateTime, isSubsequentLeg: Boolean): FlightPhase {
    return resolveStateForPassengers(flight, currentTime, isSubsequentLeg, FlightBooking.CheckInStatus.NONE)
  }

  /**
   * Passes the booking's own check-in status, so the check-in phases can tell none, some and all
   * apart.
   */
  fun getBookingState(booking: FlightBooking, currentTime: DateTime, isSubsequentLeg: Boolean): FlightPhase {
    return resolveStateForPassengers(booking.flight, currentTime, isSubsequentLeg, booking.checkInStatus())
  }
}
