package app.mds

/**
 * Refreshes the master data (airlines, airports, lounges) during a synchronization pass.
 * DataSynchronizationStepsImpl runs it beside the trip steps and swallows its failures.
 */
interface MdsRefreshInteractor {
    suspend fun refresh()
}
