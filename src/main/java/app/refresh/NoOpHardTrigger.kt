/*
 * Satisfies SyncTriggerSource without ever firing: every trigger completes at once, doing nothing.
 */
package app.refresh

import app.sync.SyncTrigger
import app.sync.SyncTriggerSource
import io.reactivex.rxjava3.core.Completable

class NoOpHardTrigger : SyncTriggerSource {

    override fun observeTrigger(hardTrigger: SyncTrigger): Completable =
        Completable.complete()
}
