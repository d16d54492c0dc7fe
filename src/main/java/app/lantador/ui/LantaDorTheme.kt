/*
 * Holds the per-flavor colors and airport-code style for the LantaDor recap, with one singleton
 * subclass for each supported flavor. resolve matches AppTheme.flavor against each subclass's
 * Flavor constant and returns that object, so adding a flavor needs both a new object and a new
 * branch in resolve. In every flavor the date text uses the same color as the airport codes.
 */
package app.lantador.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import app.theme3.AppColors
import app.theme.az.AppTypography
import app.theme.lh.DarkTypography
import app.theme.lh.LhColors
import app.theme.lx.LxTypography
import ui.theme.ThemeColors
import app.theme.os.OsColors
import app.theme.os.OsTypography
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/** Defines the colors and styles used in LantaDor component that may differ between themes */
public open class LantaDorTheme(
  public val backgroundColor: Color,
  public val airportTextColor: Color,
  public val dateTimeTextColor: Color,
  public val iconColor: Color,
  public val airportCodeStyle: TextStyle,
  ) {

  /**
   * An unmatched flavor throws UnsupportedFlavorException instead of falling back, so the error
   * shows on the first composition of the recap.
   */
  public companion object {
    /** Resolves the appropriate theme based on the current app flavor */
    @Composable
    public fun resolve(): LantaDorTheme =
      when (AppTheme.flavor) {
        // Branches are checked top to bottom; since all the Flavor strings differ, their order
        // does not change the result.
        SnTheme.Flavor -> SnTheme
        LhTheme.Flavor -> LhTheme
        AzTheme.Flavor -> AzTheme
        LxTheme.Flavor -> LxTheme
        OsTheme.Flavor -> OsTheme
        else -> throw UnsupportedFlavorException(AppTheme.flavor)
      }
  }

  internal object LhTheme : LantaDorTheme(
    backgroundColor = LhColors.background,
    airportTextColor = LhColors.onBackground,
    dateTimeTextColor = LhColors.onBackground,
    iconColor = LhColors.onBackground,
    airportCodeStyle = DarkTypography.airportCode
  ) {
    /**
     * Compared by string equality in resolve; it must match AppTheme.flavor exactly, case
     * included, or resolve throws.
     */
    const val Flavor = "lh"
  }

  internal object AzTheme : LantaDorTheme(
    backgroundColor = AppColors.secondary,
    airportTextColor = AppColors.white,
    dateTimeTextColor = AppColors.white,
    iconColor = AppColors.white,
    airportCodeStyle = AppTypography.headlineMedium
  ) {
    const val Flavor = "az"
  }

  /**
   * The only flavor whose icon color differs from its text color: the icon uses
   * ThemeColors.secondary.
   */
  internal object LxTheme : LantaDorTheme(
    backgroundColor = ThemeColors.onPrimary,
    airportTextColor = ThemeColors.onBackground,
    dateTimeTextColor = ThemeColors.onBackground,
    iconColor = ThemeColors.secondary,
    airportCodeStyle = LxTypography.headlineMedium
  ) {
    const val Flavor = "lx"
  }

  internal object OsTheme : LantaDorTheme(
    backgroundColor = OsColors.onSurface,
    airportTextColor = OsColors.onSecondary,
    dateTimeTextColor = OsColors.onSecondary,
    iconColor = OsColors.onSecondary,
    airportCodeStyle = OsTypography.headlineMedium
  ) {
    const val Flavor = "os"
  }

  internal object SnTheme : LantaDorTheme(
    backgroundColor = ColorPalette.white,
    airportTextColor = ColorPalette.onSecondaryContainer,
    dateTimeTextColor = ColorPalette.onSecondaryContainer,
    iconColor = ColorPalette.onSecondaryContainer,
    airportCodeStyle = TextStyles.labelMedium
  ) {
    const val Flavor = "sn"
  }
}
