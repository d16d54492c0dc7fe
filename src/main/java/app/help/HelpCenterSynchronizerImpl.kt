package app.help

import app.ivr.ReloadTrigger
import repository.DataSynchronizer

/**
 * Asks the server for the help center data again, without the cache, and lets the screen reload
 * with it.
 */
class HelpCenterSynchronizerImpl(
    private val dataSynchronizer: DataSynchronizer,
) : HelpCenterSynchronizer {

    override suspend fun refresh(trigger: ReloadTrigger) {
        dataSynchronizer.hardTrigger(trigger, null, true)
    }
}
