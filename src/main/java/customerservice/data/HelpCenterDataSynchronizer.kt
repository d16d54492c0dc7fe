/*
 * Chooses whether a help center reload comes from the cached file or from the network, and leaves
 * the actual loading to the repository. softTrigger checks how old the cache file is against an
 * interval set by a flag, and otherwise falls through to hardTrigger. hardTrigger calls the API
 * only when the API flag is on.
 */
package customerservice.data

import app.config2.FeatureFlags2 as FeatureConfig
import app.ivr.HelpCenterItem
import app.ivr.ReloadTrigger
import java.util.concurrent.TimeUnit
import logging.Logger
import repository.DataSynchronizer
import repository.HelpCenterRepository
import app.locale4.FileCache
import util.isNull

class HelpCenterDataSynchronizer(
    private val fileUtil: FileCache,
    private val featureConfig: FeatureConfig,
    private val helpCenterRepository: HelpCenterRepository,
) : DataSynchronizer {

    /**
     * Resolved once, on first access, so later changes to shortSyncIntervalEnabled are ignored: 2
     * minutes (120000 ms) when it is set, otherwise 3 hours (10800000 ms).
     */
    private val syncInterval: Long by lazy {
        if (featureConfig.shortSyncIntervalEnabled) {
            TimeUnit.MINUTES.toMillis(2)
        } else {
            TimeUnit.HOURS.toMillis(3)
        }
    }

    override suspend fun softTrigger(
        stream: ReloadTrigger,
        pnr: HelpCenterItem?,
        shouldReloadUi: Boolean,
    ) {
        Logger.log("CS - HC Data Synchronizer: softTrigger $stream")
        // The cache is used only for requests without an item; any non-null pnr always goes to the
        // network.
        if (fileUtil.isFileFresh(helpCenterRepository.localFileName(), syncInterval)
            && pnr.isNull()
        ) {
            helpCenterRepository.loadDataFromLocal(stream, shouldReloadUi)
        } else {
            hardTrigger(stream, pnr, shouldReloadUi)
        }
    }

    override suspend fun hardTrigger(
        stream: ReloadTrigger,
        pnr: HelpCenterItem?,
        shouldReloadUi: Boolean,
    ) {
        if (featureConfig.helpCenterApiEnabled) {
            Logger.log("CS - HC Data Synchronizer: hardTrigger $stream")
            helpCenterRepository.callApi(stream, pnr, shouldReloadUi)
        }
    }

    companion object
}
