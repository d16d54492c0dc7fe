/*
 * Converts ShortcutData into the platform's ShortcutInfoCompat, turning the label into a string
 * with the context's resources.
 */
package app.shortcut2

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import app.locale4.UiText
import app.resources2.contextQuantityString

internal class ShortcutInfoMapper(private val context: Context) {

  /**
   * Plain text uses getString with the wrapper's args, and plurals use the quantity to pick the
   * plural form.
   */
  private fun resolveLabel(resWrapper: UiText): String = when (resWrapper) {
    is UiText.StringText -> {
      context.getString(resWrapper.resId, resWrapper.args)
    }
    is UiText.PluralText -> {
      context.contextQuantityString(resWrapper.resId, resWrapper.quantity)
    }
  }

  /**
   * The shortcut id is its key. Pushing the same id again replaces the entry. With several
   * intents, the last one launches and the earlier ones form its back stack.
   */
  fun toShortcutInfo(shortcutData: ShortcutData): ShortcutInfoCompat {
    return ShortcutInfoCompat.Builder(context, shortcutData.id)
        .setIcon(IconCompat.createWithResource(context, shortcutData.iconRes))
        .setShortLabel(resolveLabel(shortcutData.label))
        .setRank(shortcutData.importance)
        .setLongLived(true)
        .setIntents(shortcutData.destination.toTypedArray())
        .build()
  }
}
