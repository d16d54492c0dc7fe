/*
 * Delivers the coroutine's result to a SingleEmitter as onSuccess, and its failure or cancellation
 * as an error.
 */
package belvaren

import io.reactivex.rxjava3.core.SingleEmitter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

/**
 * Coroutine that delivers its result to a [SingleEmitter].
 */
internal class SingleCoroutine<T>(
  parentContext: CoroutineContext,
  private val subscriber: SingleEmitter<T>
) : AbstractCoroutine<T>(parentContext, false, true) {
  override fun onCancelled(cause: Throwable, handled: Boolean) {
    try {
      // If tryOnError returns false or throws, the error goes to handleUndeliverableException. A
      // throw is first kept as suppressed on cause.
      if (subscriber.tryOnError(cause)) return
    } catch (e: Throwable) {
      cause.addSuppressed(e)
    }
    handleUndeliverableException(cause, context)
  }

  override fun onCompleted(value: T) =
    try {
      subscriber.onSuccess(value)
    } catch (t: Throwable) {
      handleUndeliverableException(t, context)
    }
}
