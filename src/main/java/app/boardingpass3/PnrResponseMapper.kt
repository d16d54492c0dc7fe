/*
 * Maps a raw PNR response to metadata via BoardingPassResponseMapper.map. The profile path uses
 * the same call, so both fetch paths produce metadata the same way.
 */
package app.boardingpass3

import io.reactivex.rxjava3.functions.Function
import app.booking3.BoardingPassMetadata
import app.boardingpass2.BoardingPassResponseMapper
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

internal class PnrResponseMapper(
    private val boardingPassMapper: BoardingPassResponseMapper
) :
    Function<BoardingPassResponse, List<BoardingPassMetadata>> {

    override fun apply(t: BoardingPassResponse): List<BoardingPassMetadata> {
        return boardingPassMapper.map(t)
    }
}
