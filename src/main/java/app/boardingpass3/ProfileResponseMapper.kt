package app.boardingpass3

import Sz.h_2
import app.booking3.BoardingPassMetadata
import app.boardingpass2.BoardingPassResponseMapper
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

/**
 * Uses the same response mapper as the PNR path, so both fetches produce the same metadata form.
 */
internal class ProfileResponseMapper(
    private val boardingPassMapper: BoardingPassResponseMapper
) :
    h_2<BoardingPassResponse, List<BoardingPassMetadata>> {

    override fun apply(t: BoardingPassResponse): List<BoardingPassMetadata> {
        return boardingPassMapper.map(t)
    }
}
