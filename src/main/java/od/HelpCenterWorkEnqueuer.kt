package od

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import customerservice.HelpCenterWorkScheduler
import logging.Logger

/**
 * Enqueues the help center work as unique one-time work.
 */
class HelpCenterWorkEnqueuer(
    private val workManager: WorkManager,
    private val workRequestFactory: HelpCenterWorkRequestFactory,
) : HelpCenterWorkScheduler {

    /**
     * Enqueues the work if it's not already enqueued.
     */
    override fun enqueueHelpCenterWork(): Unit {
        val workRequest = workRequestFactory.createHelpCenterWorkRequest()
        Logger.log("HelpCenterWork enqueueHelpCenterWorkerAsOneTimeWhenOnline")
        // With KEEP, if work named "HelpCenterWork" is already pending or running, this request is
        // dropped. The name must stay the same across calls for that check to work.
        workManager.enqueueUniqueWork(
            "HelpCenterWork",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    companion object
}
