/*
 * Builds the list of ListingItem values to show for one flight of a bound in a given flight phase.
 * itemsForPhase picks the flight by index, stops early on a missing or cancelled flight, then
 * hands off to one private builder per phase. Builders reuse each other: boarding can fall back to
 * the check-in or in-flight lists, and the welcome phase can fall back to the landed list.
 */
package app.checkin4

import app.booking3.IxbeRio
import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.TransportType
import app.checkin.CheckInOpenTimeProvider
import app.checkin4.ListingItem.*
import app.datetime.DateDifference
import app.flight.status.FlightEventType
import flight.model.FlightPhase
import format.DateTimeFormatter2
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.TimeZone

class CheckInInfoMapper(
  private val dateTimeFormatter: DateTimeFormatter2,
  private val checkInTimeProvider: CheckInOpenTimeProvider,
  private val timeCounter: DateDifference
) {

  fun itemsForPhase(
    bound: Bound,
    flightPhase: FlightPhase,
    flightIndex: Int
  ): List<ListingItem> {

    // An index outside flightBookings, negative included, gives an empty list instead of throwing,
    // because getOrNull returns null there.
    val flightBooking = bound.flightBookings.getOrNull(flightIndex)
      ?: return emptyList()

    // Cancellation is checked before the phase, so a cancelled flight gives the single Hidden item
    // in every phase, PAST included.
    if (flightBooking.isCancelled)
      return listOf(ListingItem.Hidden)

    return when (flightPhase) {
      FlightPhase.BEFORE_FLIGHT -> beforeFlightItems(flightBooking, bound)
      FlightPhase.CHECKIN, FlightPhase.BAGGAGE_DROP -> checkInItems(flightBooking)
      FlightPhase.BOARDING -> boardingItems(flightBooking)
      FlightPhase.INFLIGHT -> inFlightItems(flightBooking)
      FlightPhase.TRANSFER -> transferItems(flightBooking, bound, flightIndex)
      FlightPhase.LANDED -> landedItems(flightBooking)
      FlightPhase.WELCOME -> welcomeItems(flightBooking)
      FlightPhase.PAST -> emptyList()
    }
  }

  private fun beforeFlightItems(
    visibleBooking: FlightBooking,
    bound: Bound
  ): List<ListingItem> {
    // The open time is resolved in the device's default zone, so the day count and the shown date
    // follow the device setting.
    val currentAppTimezone = DateTimeZone.forTimeZone(TimeZone.getDefault())
    val checkInStart =
      checkInTimeProvider.getOpenTimeInZone(visibleBooking.flight, currentAppTimezone)
    val isEligibleForUpgrade = bound.isEligibleForUpgrade
    return listOf(checkInItem(checkInStart, isEligibleForUpgrade))
  }

  private fun checkInItems(visibleBooking: FlightBooking): List<ListingItem> {
    // NONE and SOME each give one status item. Only a fully checked-in flight gets the ixbeRio
    // item followed by the arrival item.
    return when (visibleBooking.checkInStatus()) {
      FlightBooking.CheckInStatus.NONE ->
        listOf(ListingItem.NoneItem)
      FlightBooking.CheckInStatus.SOME ->
        listOf(ListingItem.SomeItem)
      FlightBooking.CheckInStatus.ALL ->
        listOf(
          ixbeRioItem(visibleBooking.ixbeRio),
          arrivalItem(visibleBooking)
        )
    }
  }

  private fun boardingItems(visibleBooking: FlightBooking): List<ListingItem> {

    val transportType = visibleBooking.flight.transportType
    val flightEventCode = visibleBooking.flight.event?.code

    // BOARDING_OPEN must match exactly, and the next branch uses the inclusive range from
    // BOARDING_CLOSED to OUTDATED. Any other code, or a flight with no event, falls back to the
    // check-in items.
    return when (flightEventCode) {
      FlightEventType.BOARDING_OPEN.code -> {
        // With a known gate, the item for the transport type carries that gate. Without one, the
        // matching Default item is used.
        val gate = visibleBooking.flight.boardingInfo.place
        val boardingItem: ListingItem =
          if (gate != null) {
            when (transportType) {
              TransportType.AIRCRAFT -> AircraftBoarding(gate)
              TransportType.TRAIN -> TrainBoarding(gate)
              TransportType.BUS -> BusBoarding(gate)
            }
          } else {
            when (transportType) {
              TransportType.AIRCRAFT -> AircraftBoardingDefault
              TransportType.TRAIN -> TrainBoardingDefault
              TransportType.BUS -> BusBoardingDefault
            }
          }

        listOf(boardingItem)
      }
      // Boarding closed or later: show the same items as in flight
      in FlightEventType.BOARDING_CLOSED.code..FlightEventType.OUTDATED.code -> inFlightItems(visibleBooking)

      else -> checkInItems(visibleBooking)
    }
  }

  private fun inFlightItems(visibleBooking: FlightBooking): List<ListingItem> {
    val departureTimeFormatted =
      dateTimeFormatter.format(visibleBooking.flight.departure.localDateTime)
    return listOf(CheckInOpensAt(departureTimeFormatted))
  }

  private fun transferItems(
    visibleBooking: FlightBooking,
    bound: Bound,
    flightIndex: Int
  ): List<ListingItem> {

    // True when the previous flight's status is NONE; with no previous flight, as at
    // index 0, it is false.
    val prevFlightNotCheckedIn =
      bound.flightBookings.getOrNull(flightIndex - 1)
        ?.checkInStatus()
        ?.let { status -> status == FlightBooking.CheckInStatus.NONE }
        ?: false

    // Example: at index 0 with the current flight NONE, prevFlightNotCheckedIn is false, so
    // TransferStart is shown. At index 2 with flights 1 and 2 both NONE, NoneItem is shown. Any
    // other status on the current flight, SOME included, gives the arrival item.
    val currentFlightNotCheckedIn =
      visibleBooking.checkInStatus() == FlightBooking.CheckInStatus.NONE

    return when {
      currentFlightNotCheckedIn && prevFlightNotCheckedIn ->
        listOf(ListingItem.NoneItem)
      currentFlightNotCheckedIn ->
        listOf(ListingItem.TransferStart)
      else ->
        listOf(arrivalItem(visibleBooking))
    }
  }

  private fun welcomeItems(visibleBooking: FlightBooking): List<ListingItem> {
    // The landed list is reused only when some baggage is flagged. Without flagged baggage, not
    // even the Welcome headline appears.
    return if (visibleBooking.anyBaggageFlagged()) {
      landedItems(visibleBooking)
    } else {
      emptyList()
    }
  }

  private fun ixbeRioItem(ixbeRio: IxbeRio): ListingItem {
    val location = ixbeRio.location
    val localDateTime = ixbeRio.closingLocalDateTime

    // A location counts only when it is non-null and not blank. The else branch is reached only
    // with a time and no usable location, which is why the !! holds there.
    return when {
      location != null && location.isNotBlank() && localDateTime != null ->
        IxbeRioWithLocation(dateTimeFormatter.format(localDateTime), location)
      location != null && location.isNotBlank() && localDateTime == null ->
        IxbeRioLocation(location)
      (ixbeRio.location == null || ixbeRio.location!!.isBlank()) && localDateTime == null ->
        IxbeRioNone
      else -> IxbeRioTime(dateTimeFormatter.format(localDateTime!!))
    }
  }

  private fun arrivalItem(visibleBooking: FlightBooking): ListingItem {
    val arrivalDateTime = visibleBooking.flight.time
    val gate = visibleBooking.flight.boardingInfo.place

    // A known time without a gate gives ScheduledTime for every transport type. The branches below
    // therefore see either a gate or neither value.
    if (arrivalDateTime != null && gate == null)
      return ScheduledTime(dateTimeFormatter.format(arrivalDateTime))

    // For each transport type, a time with a gate gives the WithTime item, a gate alone gives the
    // WithPlace item, and neither gives the None item.
    return when (visibleBooking.flight.transportType) {
      TransportType.AIRCRAFT ->
        when {
          arrivalDateTime != null && gate != null ->
            AircraftWithTime(dateTimeFormatter.format(arrivalDateTime), gate)
          gate != null -> AircraftWithPlace(gate)
          else -> AircraftNone
        }
      TransportType.TRAIN ->
        when {
          arrivalDateTime != null && gate != null ->
            TrainWithTime(dateTimeFormatter.format(arrivalDateTime), gate)
          gate != null -> TrainWithPlace(gate)
          else -> TrainNone
        }
      TransportType.BUS ->
        when {
          arrivalDateTime != null && gate != null ->
            BusWithTime(dateTimeFormatter.format(arrivalDateTime), gate)
          gate != null -> BusWithPlace(gate)
          else -> BusNone
        }
    }
  }

  private fun checkInItem(checkInStart: DateTime, isEligibleForUpgrade: Boolean): ListingItem {
    // 0 shows the remaining period and 1 shows the formatted open date. Every other value,
    // negative ones included, gives a CheckInCountdown carrying that number; for example, 3 gives
    // CheckInCountdown(3, flag).
    return when (val days = timeCounter.daysSince(checkInStart)) {
      0 -> checkInCountdownItem(checkInStart, isEligibleForUpgrade)
      1 ->
        CheckInDate(
          dateTimeFormatter.format(checkInStart.toLocalDateTime()),
          isEligibleForUpgrade
        )
      else ->
        CheckInCountdown(days, isEligibleForUpgrade)
    }
  }

  private fun checkInCountdownItem(checkInStart: DateTime, isEligibleForUpgrade: Boolean): ListingItem {
    val remainingPeriod = timeCounter.periodSince(checkInStart)
    val formattedRemainingTime = dateTimeFormatter.formatPeriod(remainingPeriod)
    return CheckInDuration(formattedRemainingTime, isEligibleForUpgrade)
  }

  private fun landedItems(visibleBooking: FlightBooking): List<ListingItem> {

    val headlineItem = ListingItem.Welcome

    // Welcome always comes first. A second item is added only when some baggage is flagged: the
    // landing message if it is not blank, otherwise LandedNoInfo.
    val items = mutableListOf<ListingItem>(headlineItem)
    if (visibleBooking.anyBaggageFlagged()) {
      items.add(
        visibleBooking.flight.landingMessage
          ?.takeIf(String::isNotBlank)
          ?.let(::LandedMessage)
          ?: ListingItem.LandedNoInfo
      )
    }

    return items
  }

}
