package belvaren

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext

/**
 * Creates cold [Single] that runs a given [block] in a coroutine and emits its result as a single item.
 * Every time the returned Single is subscribed, it starts a new coroutine in the specified [context].
 * If [block] completes successfully, [SingleEmitter.onSuccess] is called. If [block] produces exception,
 * [SingleEmitter.tryOnError] is called.
 *
 * | **Coroutine action**                 | **Signal to subscriber**
 * | ------------------------------------ | ------------------------
 * | Completes successfully               | `onSuccess`
 * | Completes with exception             | `onError`
 *
 * Coroutine context can be specified with [context] argument.
 *
 * Since `rxSingle` runs [block] in a separate coroutine, it does not expose its [Job] or scope.
 * Use [Single.subscribe] to introspect the completion of the coroutine.
 */
fun <T : Any> rxSingle(
  context: CoroutineContext = EmptyCoroutineContext,
  block: suspend CoroutineScope.() -> T
): Single<T> {
  // Checked at creation, so a stray Job fails before any subscription. Cancellation must come only
  // through the Disposable.
  require(context[Job] == null) { "Single context cannot contain job in it." +
      "Its lifecycle should be managed via Disposable handle. Had $context" }
  // GlobalScope gives each coroutine no parent job, so only the subscription controls its
  // lifetime.
  return createSingle(GlobalScope, context, block)
}

private fun <T : Any> createSingle(
  scope: CoroutineScope,
  context: CoroutineContext,
  block: suspend CoroutineScope.() -> T
): Single<T> = Single.create {
  // Runs once per subscription, so every subscribe launches a fresh coroutine.
  launchSingleCoroutine(scope, context, block, it)
}

private fun <T : Any> launchSingleCoroutine(
  scope: CoroutineScope,
  context: CoroutineContext,
  block: suspend CoroutineScope.() -> T,
  subscriber: SingleEmitter<T>
) {
  // Merges the scope's context with context, whose entries win, and adds Dispatchers.Default when
  // neither names a dispatcher.
  val newContext = scope.newCoroutineContext(context)
  val coroutine = SingleCoroutine(newContext, subscriber)
  // Set before start, so a dispose that arrives while the block runs already reaches this
  // coroutine.
  subscriber.setCancellable(RxCancellable(coroutine))

  // DEFAULT dispatches the block on the context's dispatcher; the coroutine is also its receiver
  // scope.
  coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
}
