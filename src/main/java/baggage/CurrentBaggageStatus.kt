/*
 * Holds where a bag is now: its status, flight number and destination IATA code, all nullable. It
 * has value equality over all three fields, and its toString hides every value outside debug
 * builds.
 */
package baggage

import app.booking.AppConfig
import app.flight.status.BaggageStatus

class CurrentBaggageStatus(
	val status: BaggageStatus?,
	val flightNumber: String?,
	val destinationAirportIataCode: String?,
) {
	/**
	 * Two nulls in the same field count as equal, since != on nullable values treats null == null
	 * as true.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CurrentBaggageStatus) return false

		if (status != other.status) return false
		if (flightNumber != other.flightNumber) return false
		if (destinationAirportIataCode != other.destinationAirportIataCode) return false

		return true
	}

	override fun hashCode(): Int {
		// Uses the usual 31-multiplier scheme, where a null field contributes 0, which matches
		// equals field for field.
		var result = status?.hashCode() ?: 0
		result = 31 * result + (flightNumber?.hashCode() ?: 0)
		result = 31 * result + (destinationAirportIataCode?.hashCode() ?: 0)
		return result
	}

	// All values are masked unless AppConfig.isDebug is set.
	override fun toString(): String =
		if (AppConfig.isDebug) {
			"CurrentBaggageStatus(status=$status, flightNumber=$flightNumber, destinationAirportIataCode=$destinationAirportIataCode)"
		} else {
			"CurrentBaggageStatus(status=█████, flightNumber=█████, destinationAirport=█████)"
		}
}
