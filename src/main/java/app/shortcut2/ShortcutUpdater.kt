package app.shortcut2

import Oz.b_2
import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import app.resources3.ResourceIds
import logging.Logger
import logging.ErrorLog
import java.util.concurrent.TimeUnit

internal class ShortcutUpdater(private val context: Context, private val shortcutInfoSystemMapper: ShortcutInfoMapper) {

  /**
   * Failures are reported per shortcut, so one failing shortcut does not stop the rest.
   */
  private fun pushShortcut(shortcut: ShortcutData) {
    try {
      ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfoSystemMapper.toShortcutInfo(shortcut))
    } catch (e: Throwable) {
      ErrorLog.report(e)
    }
  }

  private fun createPushCompletable(shortcuts: List<ShortcutData>) = b_2.y {
    shortcuts.forEach { pushShortcut(it) }
  }

  /**
   * Existing dynamic shortcuts are disabled first, so pinned copies show the disabled message, and
   * then all are removed.
   */
  private fun createClearCompletable() = b_2.y {
    with(ShortcutManagerCompat.getDynamicShortcuts(context)) {
      ShortcutManagerCompat.disableShortcuts(
          context,
          map { it.id },
          context.getString(ResourceIds.shortcutDisabledMessage)
      )
    }
    ShortcutManagerCompat.removeAllDynamicShortcuts(context)
  }
      .t { ErrorLog.report(it) }
      .D()

  /**
   * Ten-second timer, used only by refreshShortcuts.
   */
  private fun createTimer() = b_2.L(10L, TimeUnit.SECONDS)

  private fun logUpdated() {
    Logger.log("#shortcuts updated")
  }

  /**
   * The clear step is listed before the push step, because a clear that ran after the push would
   * remove the new shortcuts.
   */
  fun updateShortcuts(shortcuts: List<ShortcutData>) = b_2.n(
      createClearCompletable(),
      createPushCompletable(shortcuts)
  )
      .t { ErrorLog.report(it) }
      .s { logUpdated() }

  fun refreshShortcuts(shortcuts: List<ShortcutData>) = b_2.n(
      createTimer(),
      updateShortcuts(shortcuts)
  )
}
