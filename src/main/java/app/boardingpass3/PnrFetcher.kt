package app.boardingpass3

import Oz.s_2
import Sz.h_2
import app.boardingpass2.BoardingPassApi
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

/**
 * Sends each PNR-based request through submitPnr on the API.
 */
internal class PnrFetcher(private val boardingPassService: BoardingPassApi) :
    h_2<BoardingPassPnrRequest, s_2<BoardingPassResponse>> {

    override fun apply(t: BoardingPassPnrRequest): s_2<BoardingPassResponse> {
        return boardingPassService.submitPnr(t)
    }
}
