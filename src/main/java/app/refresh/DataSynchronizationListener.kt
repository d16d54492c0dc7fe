package app.refresh

import Oz.b_2
import app.state.StateListener
import app.sync.SyncStatusSource

class DataSynchronizationListener(private val dataSynchronizationEventStore: StateListener) : SyncStatusSource {
    override fun observeStatus(): b_2 {
        return b_2.z { clearEventStore() }
    }

    override fun observeProgress(): b_2 = b_2.l()

    /**
     * This is the only call into the injected StateListener; observeProgress never reaches it.
     */
    private fun clearEventStore() {
        dataSynchronizationEventStore.onStateChanged()
    }
}
