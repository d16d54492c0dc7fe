/*
 * Converts baggage between the domain Baggage and the flat BaggageDb row in both directions.
 * Statuses travel as their value strings: .value when writing, BaggageStatus.findByValue when
 * reading. The passenger id exists only on the row, so callers must supply it when writing, and it
 * is dropped when reading. Only the two list functions are public.
 */
package app.baggage

import app.flight.status.BaggageStatus
import baggage.Baggage
import baggage.CurrentBaggageStatus

class BaggageMapper {


    /**
     * The nested CurrentBaggageStatus is rebuilt from the three current* columns, and passengerId
     * is not carried over.
     */
    private fun toBaggage(baggageDB: BaggageDb): Baggage {
        return Baggage(
            identifier = baggageDB.id,
            legStatus = BaggageStatus.findByValue(baggageDB.legStatus),
            currentBaggageStatus = CurrentBaggageStatus(
                status = BaggageStatus.findByValue(baggageDB.currentStatus),
                flightNumber = baggageDB.currentFlightNumber,
                destinationAirportIataCode = baggageDB.currentDestinationAirport
            ),
            weight = baggageDB.weight,
            unit = baggageDB.unitQualifier
        )
    }


    /**
     * A null legStatus or current status is stored as null rather than as a value string.
     */
    private fun toBaggageDb(passengerDBId: String, baggage: Baggage): BaggageDb {
        return BaggageDb(
            id = baggage.identifier,
            passengerId = passengerDBId,
            legStatus = baggage.legStatus?.value,
            currentStatus = baggage.currentBaggageStatus.status?.value,
            currentFlightNumber = baggage.currentBaggageStatus.flightNumber,
            currentDestinationAirport = baggage.currentBaggageStatus.destinationAirportIataCode,
            weight = baggage.weight,
            unitQualifier = baggage.unit
        )
    }

    /**
     * A null list gives null, not an empty list, and an empty list gives an empty list.
     */
    fun toBaggageList(baggage: List<BaggageDb>?): List<Baggage>? =
        baggage?.map { this.toBaggage(it) }

    /**
     * Every row receives the same passengerDBId, and null input again maps to null.
     */
    fun toBaggageDbList(passengerDBId: String, baggage: List<Baggage>?): List<BaggageDb>? =
        baggage?.map { this.toBaggageDb(passengerDBId, it) }
}
