/*
 * Builds one-time WorkManager requests for HelpCenterWorker, each with its own freshly built
 * constraints.
 */
package od

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.ixlelia.lhgroupapp.customerService.worker.HelpCenterWorker

/**
 * Factory for building [OneTimeWorkRequest]s.
 */
class HelpCenterWorkRequestFactory {

    /**
     * WorkManager holds the work until battery and storage are not low and a network connection is
     * present.
     */
    private fun buildConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    fun createHelpCenterWorkRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(HelpCenterWorker::class.java)
            .setConstraints(buildConstraints())
            .build()
    }
}
