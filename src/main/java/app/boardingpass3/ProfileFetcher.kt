package app.boardingpass3

import Oz.s_2
import Sz.h_2
import app.boardingpass2.BoardingPassApi
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse

/**
 * Sends each profile-based request through submitProfile. Otherwise it matches the PNR path.
 */
internal class ProfileFetcher(private val boardingPassService: BoardingPassApi) :
    h_2<BoardingPassProfileRequest, s_2<BoardingPassResponse>> {

    override fun apply(t: BoardingPassProfileRequest): s_2<BoardingPassResponse> {
        return boardingPassService.submitProfile(t)
    }
}
