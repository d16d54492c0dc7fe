package boardingpass

import app.shortcuts.ShortcutsUpdater
import app.sync.SyncStatusSource
import io.reactivex.rxjava3.core.Completable

/**
 * Rebuilds the dynamic shortcuts once a synchronization has finished: the boarding passes are
 * refreshed after the trips, so the boarding pass shortcut built with the trips may be stale.
 */
class BoardingPassSynchronizationListener(
    private val shortcutsUpdater: ShortcutsUpdater,
) : SyncStatusSource {

    override fun observeStatus(): Completable = Completable.fromAction { shortcutsUpdater.update() }

    /**
     * Nothing to do when a synchronization starts.
     */
    override fun observeProgress(): Completable = Completable.complete()
}
