package app.mds.refresh

import app.mds.MdsRefreshInteractor

/**
 * Runs the refresh of each kind of master data one after another. Each interactor logs and handles
 * its own failures, so one failing kind does not stop the next.
 */
class MdsDataRefresher(
    private val refreshMdsDataInteractors: List<RefreshMdsDataInteractor>,
) : MdsRefreshInteractor {

    override suspend fun refresh() {
        refreshMdsDataInteractors.forEach { it() }
    }
}
