/*
 * Flattens a boarding pass response into one BoardingPassMetadata per returned pass, in the same
 * order.
 */
package app.boardingpass2

import app.booking3.BoardingPassMetadata
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class BoardingPassResponseMapper {

    fun map(apiEntity: BoardingPassResponse): List<BoardingPassMetadata> {
        val result = mutableListOf<BoardingPassMetadata>()
        apiEntity.boardingPasses.forEach {
            // A flight number such as "XY 123" gives the airline code "XY" and the number "123",
            // and a value shorter than two characters makes substring throw. lastChanged is read
            // as seconds, so 90 becomes 90000 ms. Missing URLs become empty strings.
            result.add(
                BoardingPassMetadata(
                    documentId = it.documentId,
                    pnr = it.pnr,
                    // The flight number without its two-character airline prefix
                    flightNumber = it.flightNumber.substring(2).trim(),
                    flightAirlineIataCode = it.flightNumber.slice(0..1),
                    lastChanged = DateTime(TimeUnit.SECONDS.toMillis(it.lastChanged)),
                    firstName = it.passenger.firstName,
                    lastName = it.passenger.lastName,
                    passengerTicketNumber = it.passenger.passengerTicketNumber,
                    htmlUrl = it.htmlUrl.orEmpty(),
                    pkpassUrl = it.pkpassUrl.orEmpty()
                )
            )
        }

        return result
    }
}
