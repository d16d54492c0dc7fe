/*
 * Turns boarding pass records into a set of BoardingPassId built from first name, last name and
 * flight number. The pnr is not part of the id, so records for the same passenger and flight under
 * different pnrs collapse into one entry.
 */
package app.boardingpass3

import app.boardingpassdb.BoardingPassEntity as BoardingPassDb
import app.boardingpass4.BoardingPassId
import app.booking3.FlightNumber

internal class BoardingPassKeyMapper {

    private fun toPassengerKey(boardingPassDB: BoardingPassDb) = BoardingPassId(boardingPassDB.firstName, boardingPassDB.lastName, FlightNumber(boardingPassDB.airlineIata, boardingPassDB.number))

    fun toPassengerKeys(boardingPassesDB: List<BoardingPassDb>): Set<BoardingPassId> {
        return boardingPassesDB.map { toPassengerKey(it) }.toSet()
    }
}
