/*
 * Fetches the shortcut list, or an empty list when the shortcuts flag is off, and hands it to the
 * updater either as an update or as a refresh. Both entry points store their subscription in the
 * one shared pendingJob, so each new call cancels whichever job is still running. Failures are
 * only passed to the error log and are not retried.
 */
package app.shortcut2

import app.config2.FeatureFlags2
import logging.ErrorLog
import reporting.ErrorReporter
import logging.Logger
import app.shortcuts.ShortcutsUpdater
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class ShortcutSynchronizer(
    private val shortcutManagerProxy: ShortcutUpdater,
    private val shortcutFactory: ShortcutCombiner,
    private val featureConfig: FeatureFlags2
) : ShortcutsUpdater {
    private var pendingJob: Disposable? = null

    /**
     * The flag is read when this method runs, not on subscribe. With the flag off, the empty list
     * still flows downstream, so the updater is still called, with an empty list.
     */
    private fun loadShortcuts(): Single<List<ShortcutData>> =
        if (featureConfig.isShortcutsEnabled()) {
            shortcutFactory.shortcuts.doOnSuccess(object : Consumer<List<ShortcutData>> {
                override fun accept(shortcuts: List<ShortcutData>) {
                    val count = shortcuts.size
                    Logger.log("#shortcuts prepared: $count")
                }
            })
        } else {
            Single.just(emptyList())
        }

    override fun update() {
        // Disposing the previous job first lets only the latest request reach the
        // updater; a load still in flight is dropped.
        pendingJob?.dispose()
        pendingJob = loadShortcuts()
            .concatMapCompletable { shortcuts ->
                shortcutManagerProxy.updateShortcuts(shortcuts)
            }
            .subscribeBy(onError = ErrorLog::logException)
    }

    /**
     * This is the same pipeline as update but ends in refreshShortcuts. Because pendingJob is
     * shared, this call also cancels a pending update, and an update cancels a pending refresh.
     */
    override fun updateShortcuts() {
        pendingJob?.dispose()
        pendingJob = loadShortcuts()
            .concatMapCompletable { shortcuts ->
                shortcutManagerProxy.refreshShortcuts(shortcuts)
            }
            .subscribeBy(onError = ErrorLog::logException)
    }
}
