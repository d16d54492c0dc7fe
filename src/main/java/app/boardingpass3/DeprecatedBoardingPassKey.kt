/*
 * Equality key made of names, flight number and pnr, compared field by field as a data class.
 */
package app.boardingpass3

import app.booking3.FlightNumber

internal data class DeprecatedBoardingPassKey(
  val firstName: String,
  val lastName: String,
  val flightNumber: FlightNumber,
  val pnr: String
)
