/*
 * Holds everything needed to publish one launcher shortcut.
 */
package app.shortcut2

import android.content.Intent
import androidx.annotation.DrawableRes
import app.locale4.UiText

internal data class ShortcutData(
  val id: String,
  val destination: List<Intent>,
  @DrawableRes
  val iconRes: Int,
  val label: UiText,
  val importance: Int
) {
  companion object
}
