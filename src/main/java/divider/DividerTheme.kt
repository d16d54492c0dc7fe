/*
 * Maps the current AppTheme flavor to a singleton theme and returns it paired with the stroke for
 * the requested variant. Each theme holds a primary stroke, an optional secondary stroke and a
 * thickness that defaults to 1.dp. Only SnTheme defines a separate secondary stroke.
 */
package divider

import android.graphics.DashPathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import azcolors.azDividerColor
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhcolors.lhDividerColor
import lxcolors.lxDividerColor
import oscolors.osDividerColor
import sncolors.snDividerColor
import sncolors.snSecondaryDividerColor
import designsystem.AppTheme

internal open class DividerTheme(
  private val primary: DividerStroke,
  private val secondary: DividerStroke? = null,
  val thickness: Dp = 1.dp,
) {
  companion object {
    @androidx.compose.runtime.Composable
    fun get(type: DividerVariant): Pair<DividerTheme, DividerStroke> {
      val theme =
        when (AppTheme.flavor) {
          "az" -> AzTheme
          "lh" -> LhTheme
          "lx" -> LxTheme
          "os" -> OsTheme
          "sn" -> SnTheme
          else -> throw UnsupportedFlavorException(AppTheme.flavor)
        }
      return theme to
        when (type) {
          DividerVariant.PRIMARY -> theme.primary
          // Without a secondary stroke, SECONDARY reuses the primary stroke.
          DividerVariant.SECONDARY -> theme.secondary ?: theme.primary
        }
    }
  }

  internal object AzTheme : DividerTheme(DividerStroke(azDividerColor))

  internal object LhTheme : DividerTheme(DividerStroke(lhDividerColor))

  internal object LxTheme : DividerTheme(DividerStroke(lxDividerColor))

  internal object OsTheme : DividerTheme(DividerStroke(osDividerColor))

  /**
   * The secondary stroke is dashed, with 2-pixel dashes separated by 4-pixel gaps and starting at
   * phase 0.
   */
  internal object SnTheme : DividerTheme(
    DividerStroke(snDividerColor),
    DividerStroke(
      snSecondaryDividerColor,
      DashPathEffect(floatArrayOf(2.0f, 4.0f), 0.0f),
    ),
  )
}
