/*
 * Describes one bag: its identifier, its status on the leg, its current status, and its weight and
 * unit. Two instances are equal when all five fields match. toString keeps the identifier and leg
 * status out of logs unless debug is on.
 */
package baggage

import app.booking.AppConfig
import app.flight.status.BaggageStatus

class Baggage(
	val identifier: String,
	val legStatus: BaggageStatus?,
	val currentBaggageStatus: CurrentBaggageStatus,
	val weight: String?,
	val unit: String?,
) {
	/**
	 * Uses BaggageStatus's own ordering, so CHECKED_IN and any later status count as checked in. A
	 * null leg status always gives false.
	 */
	val checkedIn get() = legStatus != null && legStatus >= BaggageStatus.CHECKED_IN


	/**
	 * Compares the same five fields that hashCode combines, so equal bags hash alike; change both
	 * together.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Baggage) return false

		if (identifier != other.identifier) return false
		if (legStatus != other.legStatus) return false
		if (currentBaggageStatus != other.currentBaggageStatus) return false
		if (weight != other.weight) return false
		if (unit != other.unit) return false

		return true
	}

	override fun hashCode(): Int {
		var result = identifier.hashCode()
		// Each nullable field adds 0 when null, so a null weight and a null unit hash the same
		// way.
		result = 31 * result + (legStatus?.hashCode() ?: 0)
		result = 31 * result + currentBaggageStatus.hashCode()
		result = 31 * result + (weight?.hashCode() ?: 0)
		result = 31 * result + (unit?.hashCode() ?: 0)
		return result
	}

	// Identifier and leg status are masked unless AppConfig.isDebug is set.
	override fun toString(): String = if (AppConfig.isDebug) {
		"Baggage(identifier=$identifier, legStatus=$legStatus, currentBaggageStatus=$currentBaggageStatus, weight=$weight, unit=$unit)"
	} else {
		"Baggage(identifier=█████, legStatus=█████, currentBaggageStatus=$currentBaggageStatus, weight=$weight, unit=$unit)"
	}
}
