package app.lounge3

import BD.f_2
import BD.t_2
import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponse

interface LoungeService {

    /**
     * The timestamp is passed under the name modification_after.
     */
    @f_2("lounges")
    suspend fun fetchLounges(@t_2("modification_after") timestamp: String): LoungeResponse
}
