package app.scheduling

import androidx.work.RunnableScheduler
import app.work.PassengerNumberChangeType
import app.work.RatingViewModel
import java.util.concurrent.TimeUnit

class TimeoutLauncher @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: PassengerNumberChangeType,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val pendingRunnables = mutableMapOf<RatingViewModel, Runnable>()
    private val lock = Any()

    fun schedule(token: RatingViewModel) {
        // Once the timeout elapses, the launcher stops the token's work with reason code 3.
        val runnable = Runnable { launcher.stopWork(token, 3) }
        // Stored before scheduling, so cancel() can find the runnable as soon as it is queued. A
        // second schedule for the same token replaces the stored entry and cancels the earlier runnable.
        val previous = synchronized(lock) { pendingRunnables.put(token, runnable) }
        previous?.let { runnableScheduler.cancel(it) }
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }

    fun cancel(token: RatingViewModel) {
        // Removal happens under the lock, so only one cancel gets the runnable. The scheduler call
        // stays outside the lock. An unknown token yields null and nothing is cancelled.
        val runnable = synchronized(lock) { pendingRunnables.remove(token) }
        runnable?.let { runnableScheduler.cancel(it) }
    }
}
