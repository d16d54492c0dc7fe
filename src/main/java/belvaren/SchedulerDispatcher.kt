/*
 * Adapts an RxJava Scheduler into a coroutine dispatcher that also implements Delay, so
 * dispatches, timeouts and delay() resumptions all run through the scheduler's scheduleDirect. Two
 * instances are equal only when they wrap the very same scheduler object.
 */
package belvaren

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle

internal class SchedulerDispatcher(private val scheduler: Scheduler) : CoroutineDispatcher(), Delay {
  override fun dispatch(context: CoroutineContext, block: Runnable) {
    scheduler.scheduleDirect(block)
  }

  override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
    val task = scheduler.scheduleDirect(block, timeMillis, TimeUnit.MILLISECONDS)
    return DisposableHandle { task.dispose() }
  }

  override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
    // Resuming undispatched on the scheduler thread avoids a second trip through dispatch once the
    // timer fires. If the continuation is cancelled, the pending timer task is disposed.
    val task = scheduler.scheduleDirect({ with(continuation) { resumeUndispatched(Unit) } }, timeMillis, TimeUnit.MILLISECONDS)
    continuation.disposeOnCancellation(task)
  }

  override fun toString(): String = scheduler.toString()
  override fun equals(other: Any?): Boolean = other is SchedulerDispatcher && other.scheduler === scheduler
  override fun hashCode(): Int = System.identityHashCode(scheduler)
}
