/*
 * Starts or stops every SyncStatusSource at once: start subscribes to each source's
 * observeProgress and stop to each observeStatus. Individual failures are ignored, the result
 * completes once all sources complete, and it subscribes on the computation scheduler.
 */
package sync4

import app.dispatch.DispatcherProvider
import app.sync.SyncStatusSource
import io.reactivex.rxjava3.core.Observable

class LifecycleEventNotifier(
    private val listenerProviders: Set<SyncStatusSource>,
    private val schedulers: DispatcherProvider,
) {

    fun startAllListeners() = Observable.fromIterable(listenerProviders)
        .flatMapCompletable { it.observeProgress().onErrorComplete() }
        .subscribeOn(schedulers.computation)


    fun stopAllListeners() = Observable.fromIterable(listenerProviders)
        .flatMapCompletable { it.observeStatus().onErrorComplete() }
        .subscribeOn(schedulers.computation)
}
