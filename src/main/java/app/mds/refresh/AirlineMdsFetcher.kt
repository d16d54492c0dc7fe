/*
 * Specializes the MDS refresh interactor for airline data, handing the config source to the
 * parent.
 */
package app.mds.refresh

import app.data.source.FlexibleSyncConfigSource
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType

class AirlineMdsFetcher(private val airlineRepository: FlexibleSyncConfigSource) :
    RefreshMdsDataInteractor(airlineRepository) {
    override val requestType: MdsRequestType = MdsRequestType.AIRLINE
}
