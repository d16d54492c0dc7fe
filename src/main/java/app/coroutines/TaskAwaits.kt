/*
 * Suspends a coroutine until a Task finishes, then returns its result, rethrows its exception, or
 * cancels the coroutine. An already complete task is answered without suspending. Otherwise a
 * completion listener on DirectExecutor resumes the continuation on whichever thread completes the
 * task. When a token source is given, cancelling the coroutine also cancels that source.
 */
package app.coroutines

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * No token source is passed, so cancelling the awaiting coroutine does not cancel the task.
 */
suspend fun <T> Task<T>.await(): T = awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(cancellationTokenSource: CancellationTokenSource?): T {
    // fast path
    if (isComplete) {
        val e = exception
        // The exception is checked before cancellation, so a task that has an exception always
        // rethrows it.
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(
            DirectExecutor,
            OnCompleteListener { task ->
                val exception = task.exception
                if (exception == null) {
                    if (task.isCanceled) {
                        // Cancelling the continuation makes the suspended await throw
                        // CancellationException instead of returning a value.
                        cont.cancel()
                    } else {
                        cont.resume(task.result)
                    }
                } else {
                    cont.resumeWithException(exception)
                }
            }
        )

        if (cancellationTokenSource != null) {
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
