/*
 * Picks out boarding pass records by comparing candidates that share the same passenger names,
 * flight number and pnr. It starts from the records BoardingPassDbFilters keeps, then groups the
 * candidates by DeprecatedBoardingPassKey. For every key holding more than one candidate, it
 * appends all of them except the one most recently changed. Candidates that are alone under their
 * key are never added to the result.
 */
package app.boardingpass3

import app.boardingpassdb.BoardingPassEntity as BoardingPassDb
import boardingpassdb.BoardingPassDbFilters
import app.booking3.FlightNumber

internal class BoardingPassDeduplicator {

  fun removeDuplicates(boardingPassesDB: List<BoardingPassDb>): MutableList<BoardingPassDb> {
    val filteredBoardingPasses = BoardingPassDbFilters.kept(boardingPassesDB).toMutableList()
    // Candidates are grouped by the four-field key so that repeated passes for the same passenger,
    // flight and pnr land in one list.
    val mapOfBoardingPasses = BoardingPassDbFilters.candidates(boardingPassesDB).groupBasedOnKey()

    // A group of size one has no duplicate, so it drops out here and its record is left out of the
    // returned list.
    val mapOfDuplications = mapOfBoardingPasses.filter { it.value.size > 1 }

    mapOfDuplications.forEach { (_, boardingPasses) ->
      val duplicatedBoardingPasses = boardingPasses.toMutableList()
      // maxByOrNull returns the first of equal maxima. For example, lastChanged values 5, 9 and 7
      // leave the record with 9 out, and the records with 5 and 7 are appended.
      val boardingPassWithGreatestLastChangedTimestamp = duplicatedBoardingPasses.maxByOrNull { it.lastChanged }
      if (boardingPassWithGreatestLastChangedTimestamp != null) {
        duplicatedBoardingPasses.remove(boardingPassWithGreatestLastChangedTimestamp)
      }

      filteredBoardingPasses.addAll(duplicatedBoardingPasses)
    }

    return filteredBoardingPasses
  }

  /**
   * Builds a key from the names, the airline code plus number as a FlightNumber, and the pnr.
   * getOrPut creates the list the first time a key appears, so list order follows input order.
   */
  private fun List<BoardingPassDb>.groupBasedOnKey(): MutableMap<DeprecatedBoardingPassKey, MutableList<BoardingPassDb>> {
    val groupedBoardingsToCheck = mutableMapOf<DeprecatedBoardingPassKey, MutableList<BoardingPassDb>>()
    forEach {
      val key = DeprecatedBoardingPassKey(firstName = it.firstName, lastName = it.lastName, flightNumber = FlightNumber(it.airlineIata, it.number), pnr = it.pnr)

      val list = groupedBoardingsToCheck.getOrPut(key) { mutableListOf() }
      list.add(it)
    }

    return groupedBoardingsToCheck
  }
}
