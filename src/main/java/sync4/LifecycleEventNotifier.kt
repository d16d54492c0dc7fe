package sync4

import app.dispatch.DispatcherProvider
import app.sync.SyncStatusSource
import Oz.o_2

class LifecycleEventNotifier(
    private val listenerProviders: Set<SyncStatusSource>,
    private val schedulers: DispatcherProvider,
) {

    /**
     * Each source in the set contributes its progress stream; an empty set gives nothing to start.
     */
    fun startAllListeners() = o_2.B(listenerProviders)
        .v { it.observeProgress().D() }
        .K(schedulers.getComputation())


    fun stopAllListeners() = o_2.B(listenerProviders)
        .v { it.observeStatus().D() }
        .K(schedulers.getComputation())
}
