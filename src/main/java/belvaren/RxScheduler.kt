package belvaren

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runInterruptible

private fun scheduleTask(
  scope: CoroutineScope,
  block: Runnable,
  delayMillis: Long,
  adaptForScheduling: (suspend () -> Unit) -> Runnable
): Disposable {
  val context = scope.coroutineContext
  // Stays null when the action runs at once, so disposing then only marks the disposable, which
  // scheduleTaskSuspend checks before running.
  var handle: DisposableHandle? = null
  val disposable = Disposable.fromAction {
    handle?.dispose()
  }
  // Passes the task through any installed RxJava schedule hook once, before it is delayed or run.
  val runnable = RxJavaPlugins.onSchedule(block)
  val action = adaptForScheduling {
    scheduleTaskSuspend(disposable, context, runnable)
  }
  // scope.isActive is a best effort guard against an already cancelled scope.
  if (!scope.isActive) return Disposable.disposed()
  // A delay lower or equal to zero runs the action right now.
  if (delayMillis <= 0) {
    action.run()
  } else {
    // Uses the Delay of the context's dispatcher; the returned handle cancels the pending timeout
    // on dispose.
    handle = context.delay.invokeOnTimeout(delayMillis, action, context)
  }
  return disposable
}

private suspend fun scheduleTaskSuspend(disposable: Disposable, context: CoroutineContext, runnable: Runnable) {
  // A disposal made before the timer fired skips the task.
  if (disposable.isDisposed) return
  try {
    // Run the blocking task so that cancellation interrupts it
    runInterruptible { runnable.run() }
  } catch (e: Throwable) {
    // Errors from the task go to the undeliverable handler and do not propagate out of the action.
    handleUndeliverableException(e, context)
  }
}

/**
 * Converts this scheduler to a [CoroutineDispatcher].
 *
 * See also [DispatcherHolder].
 */
fun Scheduler.toDispatcher(): CoroutineDispatcher {
  // A scheduler that already wraps a dispatcher gives back that dispatcher
  if (this is DispatcherHolder) return dispatcher
  // Create a new dispatcher wrapper
  return SchedulerDispatcher(this)
}
