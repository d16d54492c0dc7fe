package app.boardingpass3

import Sz.h_2
import app.booking3.BoardingPassMetadata
import app.boardingpass2.BoardingPassResponseMapper
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

/**
 * Converts a PNR response with the shared response mapper. The profile path uses the same mapping.
 */
internal class PnrResponseMapper(
    private val boardingPassMapper: BoardingPassResponseMapper
) :
    h_2<BoardingPassResponse, List<BoardingPassMetadata>> {

    override fun apply(t: BoardingPassResponse): List<BoardingPassMetadata> {
        return boardingPassMapper.map(t)
    }
}
