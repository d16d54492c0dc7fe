/*
 * Answers whether a boarding pass id is among the downloaded ids. Only firstName, lastName and
 * iataCodeFlightNumber are taken from the given id. The factory rebuilds an id from them, and the
 * store is queried with that id.
 */
package app.boardingpass3

import app.boardingpass4.BoardingPassId
import app.boardingpass4.BoardingPassIdChecker
import app.boardingpass4.BoardingPassIdFactory
import app.boardingpass4.BoardingPassIdStore

internal class DownloadedBoardingPassChecker(
    private val downloadedBoardingPassIdsStore: BoardingPassIdStore,
    private val boardingPassIdMapper: BoardingPassIdFactory
) : BoardingPassIdChecker {

    override fun contains(id: BoardingPassId): Boolean {
        return downloadedBoardingPassIdsStore.hasId(
            boardingPassIdMapper.create(
                id.firstName,
                id.lastName,
                id.iataCodeFlightNumber
            )
        )
    }
}
