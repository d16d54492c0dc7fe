/*
 * Divides boarding pass records according to whether any flight segment of the given trips books
 * them. A record counts as booked when a segment has the same pnr and the same airline code and
 * number as either the flight's marketing number or its operating number. Old records that match
 * no segment are returned first, as records to check. New records that do match are returned
 * second, as records to add.
 */
package app.boardingpass3

import app.boardingpassdb.BoardingPassEntity as BoardingPassDb
import app.booking3.FlightBooking
import app.booking3.Trip
import app.locale2.isNotNull

internal class BoardingPassSplitter {

  private fun outboundMatcher(boardingPassDB: BoardingPassDb): (FlightBooking) -> Boolean = { matchesOutboundFlight(boardingPassDB, it) }

  /**
   * All three fields must be equal. The pnr comes from the booking's trip, and the flight number
   * is the marketing one.
   */
  private fun matchesOutboundFlight(boardingPassDB: BoardingPassDb, flightBooking: FlightBooking): Boolean {
    if (flightBooking.tripPnr != boardingPassDB.pnr) return false
    if (flightBooking.flight.marketingFlightNumber.airlineIata != boardingPassDB.airlineIata) return false
    if (flightBooking.flight.marketingFlightNumber.number != boardingPassDB.number) return false

    return true
  }

  private fun inboundMatcher(boardingPassDB: BoardingPassDb): (FlightBooking) -> Boolean = { matchesInboundFlight(boardingPassDB, it) }

  /**
   * Same checks as the marketing match, but against the operating flight number, so a codeshare
   * pass issued under the operating carrier still matches.
   */
  private fun matchesInboundFlight(boardingPassDB: BoardingPassDb, flightBooking: FlightBooking): Boolean {
    if (flightBooking.tripPnr != boardingPassDB.pnr) return false
    if (flightBooking.flight.operatingFlightNumber.airlineIata != boardingPassDB.airlineIata) return false
    if (flightBooking.flight.operatingFlightNumber.number != boardingPassDB.number) return false

    return true
  }

  /**
   * The marketing match is tried across all segments first. The operating match is tried only when
   * no marketing match is found, and either hit makes the result true.
   */
  private fun isBookedInTrips(boardingPassDB: BoardingPassDb, flightBookings: List<FlightBooking>): Boolean {
    val bookedInTrips = flightBookings.firstOrNull(outboundMatcher(boardingPassDB)) ?: flightBookings.firstOrNull(inboundMatcher(boardingPassDB))
    return bookedInTrips.isNotNull
  }

  fun splitBoardingPasses(
    oldBoardingPassesDB: List<BoardingPassDb>,
    newBoardingPassesDB: List<BoardingPassDb>,
    trips: List<Trip>
  ): Pair<List<BoardingPassDb>, List<BoardingPassDb>> {

    // Segments of every trip are pooled, so a pass may match a segment from any trip, not only one
    // with a given pnr order.
    val flightSegments = trips.flatMap { it.allSegments }

    // For example, an old pass for XY123 whose pnr is no longer in any trip lands in the first
    // list, while a new pass matching a segment lands in the second. Unmatched new passes and
    // matched old passes appear in neither list.
    val boardingPassesToCheck = oldBoardingPassesDB.filterNot { isBookedInTrips(it, flightSegments) }
    val boardingPassesToAdd = newBoardingPassesDB.filter { isBookedInTrips(it, flightSegments) }

    return boardingPassesToCheck to boardingPassesToAdd
  }

}
