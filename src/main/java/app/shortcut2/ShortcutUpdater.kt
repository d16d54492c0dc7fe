/*
 * Publishes shortcut lists to the launcher through ShortcutManagerCompat. Each update first
 * disables and removes every current dynamic shortcut, then pushes the new ones one at a time. A
 * refresh does the same after a ten-second delay. Errors are reported and, in clearing and
 * pushing, swallowed.
 */
package app.shortcut2

import io.reactivex.rxjava3.core.Completable
import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import app.resources3.ResourceIds
import logging.Logger
import logging.ErrorLog
import java.util.concurrent.TimeUnit

internal class ShortcutUpdater(private val context: Context, private val shortcutInfoSystemMapper: ShortcutInfoMapper) {

  /**
   * The failure is caught per shortcut, so one bad entry does not stop the rest from being pushed.
   */
  private fun pushShortcut(shortcut: ShortcutData) {
    try {
      ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfoSystemMapper.toShortcutInfo(shortcut))
    } catch (e: Throwable) {
      ErrorLog.report(e)
    }
  }

  private fun createPushCompletable(shortcuts: List<ShortcutData>) = Completable.fromAction {
    shortcuts.forEach { pushShortcut(it) }
  }

  /**
   * Disabling the old ids first means pinned copies show the disabled message instead of going
   * stale. The error handling lets the push step still run if clearing fails.
   */
  private fun createClearCompletable() = Completable.fromAction {
    with(ShortcutManagerCompat.getDynamicShortcuts(context)) {
      ShortcutManagerCompat.disableShortcuts(
          context,
          map { it.id },
          context.getString(ResourceIds.shortcutDisabledMessage)
      )
    }
    ShortcutManagerCompat.removeAllDynamicShortcuts(context)
  }
      .doOnError { ErrorLog.report(it) }
      .onErrorComplete()

  private fun createTimer() = Completable.timer(10L, TimeUnit.SECONDS)

  private fun logUpdated() {
    Logger.log("#shortcuts updated")
  }

  /**
   * concatArray subscribes one step after another, so removal always finishes before pushing
   * begins.
   */
  fun updateShortcuts(shortcuts: List<ShortcutData>) = Completable.concatArray(
      createClearCompletable(),
      createPushCompletable(shortcuts)
  )
      .doOnError { ErrorLog.report(it) }
      .doOnComplete { logUpdated() }

  /**
   * Completable.timer runs on RxJava's computation scheduler by default, so the update that
   * follows also runs there.
   */
  fun refreshShortcuts(shortcuts: List<ShortcutData>) = Completable.concatArray(
      createTimer(),
      updateShortcuts(shortcuts)
  )
}
