/*
 * Runs the inherited reload-from-file-then-update MDS refresh for the LOUNGE request type, using
 * the lounge API as its client.
 */
package app.mds.refresh

import app.lounge.api.LoungeApi
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType

class LoungeRefreshMdsDataInteractor(loungeRepository: LoungeApi) :
    RefreshMdsDataInteractor(loungeRepository) {
    override val requestType = MdsRequestType.LOUNGE
}
