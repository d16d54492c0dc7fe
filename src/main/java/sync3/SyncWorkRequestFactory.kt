/*
 * Builds the periodic sync WorkRequest, which requires a connected network. The flex window is
 * derived from the repeat interval.
 */
package sync3

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import app.timeinterval.TimeInterval
import com.ixlelia.lhgroupapp.worker.DataSynchronizationWorker
import java.time.Duration

class SyncWorkRequestFactory {
    private fun buildConstraints(): Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun buildWorkRequest(repeatInterval: TimeInterval): PeriodicWorkRequest {
        // For example, a 60-minute TimeInterval becomes 3,600,000 ms.
        val intervalMilis = repeatInterval.timeUnit.toMillis(repeatInterval.value)
        val duration = Duration.ofMillis(intervalMilis)
        val delay = syncDelay(intervalMilis)
        // The third argument is the flex interval: the work may run within that final part of each
        // period.
        return PeriodicWorkRequest.Builder(DataSynchronizationWorker::class.java, duration, delay)
            .setConstraints(buildConstraints())
            .build()
    }

    /**
     * Flex is 20% of the interval with a 5-minute floor. For example, 60 min gives 12 min, while
     * 10 min gives 2 min, which is raised to 5 min.
     */
    private fun syncDelay(intervalMilis: Long): Duration = maxOf(
        (intervalMilis * FLEX_INTERVAL_FACTOR).toLong(),
        MIN_FLEX_INTERVAL_MS,
    ).let { flexInterval ->
        Duration.ofMillis(flexInterval)
    }

    companion object {
        private const val MIN_FLEX_INTERVAL_MS = 5L * 60 * 1000
        private const val FLEX_INTERVAL_FACTOR = 0.2f
    }
}
