/*
 * Lets fetchByPnr flatMap a built PNR request into BoardingPassApi.submitPnr. The request goes to
 * the API unchanged, and the returned Single carries the raw response.
 */
package app.boardingpass3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.boardingpass2.BoardingPassApi
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

internal class PnrFetcher(private val boardingPassService: BoardingPassApi) :
    Function<BoardingPassPnrRequest, Single<BoardingPassResponse>> {

    override fun apply(t: BoardingPassPnrRequest): Single<BoardingPassResponse> {
        return boardingPassService.submitPnr(t)
    }
}
