/*
 * Declares two Retrofit POST calls, relative to the client's base URL. Each sends a boarding pass
 * request as the body and emits one BoardingPassResponse through an RxJava Single.
 */
package app.boardingpass2

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BoardingPassApi {
    @POST("mbp")
    fun submitPnr(
        @Body boardingPassRequest: BoardingPassPnrRequest
    ): Single<BoardingPassResponse>

    @POST("mbp/profile")
    fun submitProfile(
        @Body boardingPassRequest: BoardingPassProfileRequest
    ): Single<BoardingPassResponse>
}
