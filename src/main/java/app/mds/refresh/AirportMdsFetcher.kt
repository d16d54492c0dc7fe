/*
 * Specializes the MDS refresh interactor for airport data, handing the airport repository to the
 * parent.
 */
package app.mds.refresh

import airports.AirportRepository
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType

class AirportMdsFetcher(airportRepository: AirportRepository) :
    RefreshMdsDataInteractor(airportRepository) {
    override val requestType: MdsRequestType = MdsRequestType.AIRPORT
}
