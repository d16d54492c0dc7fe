/*
 * Builds the factory with a checker that knows a single BoardingPassId, then resolves the
 * placeholder type for five combinations of downloaded id, print channel, check-in state, metadata
 * and html availability.
 */
package boarding.placeholder

import app.boardingpass4.BoardingPassId
import app.boardingpass4.BoardingPassIdChecker
import app.booking3.BookingClass
import app.booking3.FlightNumber
import app.booking3.MbpPrintChannel
import app.booking3.Passenger
import boarding.model.BoardingPassType
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** What a passenger's boarding-pass slot shows while there is no pass to draw: fetching, check in, no digital pass, or a pass that failed to load. */
class BoardingPassPlaceHolderTypeFactoryTest {

    private val downloaded = BoardingPassId("MAX", "WEBER", FlightNumber("LH", "2034"))
    /**
     * The checker reports only downloaded as contained, so every other id takes the path for a
     * pass that is not downloaded.
     */
    private val factory = BoardingPassPlaceHolderTypeFactory(object : BoardingPassIdChecker {
        override fun contains(id: BoardingPassId) = id == downloaded
    })

    /**
     * Only the check-in flag and the print channel vary between cases; names, seat and booking
     * class stay fixed.
     */
    private fun passenger(checkedIn: Boolean, channel: MbpPrintChannel = MbpPrintChannel.NONE) = Passenger(
        null, "ANNA", "SCHMIDT", null, "42A", checkedIn, null, null, channel, BookingClass("Y", "Economy"), null,
        MembershipStatus.NONE, MembershipStatus.NONE,
    )

    private val other = BoardingPassId("ANNA", "SCHMIDT", FlightNumber("LH", "400"))

    @Test
    fun placeholderTypeFollowsDownloadPrintChannelAndCheckIn() {
        // A contained id gives FETCHING even for a passenger who is not checked in. The same
        // passenger with another id gives CHECK_IN.
        assertEquals(BoardingPassType.FETCHING, factory.resolveType(downloaded, passenger(checkedIn = false), isMetadata = false, htmlAvailable = false))
        assertEquals(BoardingPassType.NO_DIGITAL_BOARDING_PASS, factory.resolveType(other, passenger(true, MbpPrintChannel.AIRPORT_CHECKIN), false, false))
        assertEquals(BoardingPassType.CHECK_IN, factory.resolveType(other, passenger(checkedIn = false), false, false))
        // For the same checked-in passenger with metadata, htmlAvailable alone switches the
        // result: false gives HTML_ERROR, true gives NOT_LOADED.
        assertEquals(BoardingPassType.HTML_ERROR, factory.resolveType(other, passenger(checkedIn = true), isMetadata = true, htmlAvailable = false))
        assertEquals(BoardingPassType.NOT_LOADED, factory.resolveType(other, passenger(checkedIn = true), isMetadata = true, htmlAvailable = true))
    }
}
