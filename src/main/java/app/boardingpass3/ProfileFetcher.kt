/*
 * Lets fetchByProfile flatMap a built profile request into BoardingPassApi.submitProfile. The
 * request goes to the API unchanged, and the returned Single carries the raw response.
 */
package app.boardingpass3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.boardingpass2.BoardingPassApi
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

internal class ProfileFetcher(private val boardingPassService: BoardingPassApi) :
    Function<BoardingPassProfileRequest, Single<BoardingPassResponse>> {

    override fun apply(t: BoardingPassProfileRequest): Single<BoardingPassResponse> {
        return boardingPassService.submitProfile(t)
    }
}
