package app.lounge3

import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponse

/**
 * The lounge data set of the master data service, changed after the given data timestamp (all of it without one).
 */
class LoungeNetworkDataSource(private val loungeService: LoungeService) {

    suspend fun fetchLounges(timestamp: String?): LoungeResponse = loungeService.fetchLounges(timestamp.orEmpty())
}
