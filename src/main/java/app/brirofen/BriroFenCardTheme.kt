/*
 * Holds the eight colors and text styles the card draws with, all fixed at construction. The
 * constructor is private, so instances come only from the five nested subclasses. Each subclass
 * pairs one flavor's palette and typography with a header color taken from the variant. The
 * disabled alpha is applied only to the label and currency colors. The composable companion
 * function picks a subclass from the AppTheme.flavor() string.
 */
package app.brirofen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.theme3.AppColors
import app.theme3.AppTypography
import cabin.model.CabinClass
import ui.theme.LhColors
import ui.theme.ThemeColors
import designsystem.theme.OsColors
import designsystem.theme.OsTypography
import app.calvizo.TextStyles as LxTextStyles
import ui.theme.DarkTypography

public open class BriroFenCardTheme {
  /**
   * Header strip background; each subclass takes it from its own variant color function.
   */
  public val backgroundColor: Color

  /**
   * Background of the card body below the header; in every subclass it shares its value with
   * textColor.
   */
  public val containerColor: Color

  public val textColor: Color

  public val textStyle: TextStyle

  /**
   * Price label color; together with currencyColor, it is the only field the disabled flag
   * changes.
   */
  public val labelColor: Color

  public val labelStyle: TextStyle

  public val currencyColor: Color

  public val currencyStyle: TextStyle

  /**
   * Private, but reachable from the nested subclasses, which pass all eight values in declaration
   * order.
   */
  private constructor(
    backgroundColor: Color,
    containerColor: Color,
    textColor: Color,
    textStyle: TextStyle,
    labelColor: Color,
    labelStyle: TextStyle,
    currencyColor: Color,
    currencyStyle: TextStyle,
  ) {
    this.backgroundColor = backgroundColor
    this.containerColor = containerColor
    this.textColor = textColor
    this.textStyle = textStyle
    this.labelColor = labelColor
    this.labelStyle = labelStyle
    this.currencyColor = currencyColor
    this.currencyStyle = currencyStyle
  }

  /**
   * Builds the Lh flavor's card from LhColors and DarkTypography; the header color comes from
   * lhColor on the variant.
   */
  public class LhTheme(
    variant: CabinClass,
    isDisabled: Boolean,
  ) : BriroFenCardTheme(variant.lhColor(),
      LhColors.onSurface,
      LhColors.onSurface,
      DarkTypography.bodyLarge,
      LhColors.onSurfaceVariant.applyDisabledAlpha(isDisabled),
      DarkTypography.labelLarge,
      LhColors.onSurfaceVariant.applyDisabledAlpha(isDisabled),
      DarkTypography.displaySmall)

  /**
   * Builds the Sn flavor's card: white container and header text, with the onSecondaryContainer
   * color for the label and price.
   */
  public class SnTheme(
    variant: CabinClass,
    isDisabled: Boolean,
  ) : BriroFenCardTheme(variant.snColor(),
      ColorPalette.white,
      ColorPalette.white,
      TextStyles.displayLarge,
      ColorPalette.onSecondaryContainer.applyDisabledAlpha(isDisabled),
      TextStyles.headlineSmall,
      ColorPalette.onSecondaryContainer.applyDisabledAlpha(isDisabled),
      TextStyles.titleSmall)

  /**
   * Builds the Lx flavor's card, using ThemeColors with the TextStyles set imported under the
   * LxTextStyles alias.
   */
  public class LxTheme(
    variant: CabinClass,
    isDisabled: Boolean,
  ) : BriroFenCardTheme(variant.lxColor(),
      ThemeColors.onPrimary,
      ThemeColors.onPrimary,
      LxTextStyles.headlineMedium,
      ThemeColors.primary.applyDisabledAlpha(isDisabled),
      LxTextStyles.labelMedium,
      ThemeColors.primary.applyDisabledAlpha(isDisabled),
      LxTextStyles.displayMedium)

  /**
   * Builds the Az flavor's card: white container and header text, with AppTypography styles.
   */
  public class AzTheme(
    variant: CabinClass,
    isDisabled: Boolean,
  ) : BriroFenCardTheme(variant.azColor(),
      AppColors.white,
      AppColors.white,
      AppTypography.displayMedium,
      AppColors.onSurfaceVariant.applyDisabledAlpha(isDisabled),
      AppTypography.labelMedium,
      AppColors.onSurfaceVariant.applyDisabledAlpha(isDisabled),
      AppTypography.displaySmall)

  /**
   * Builds the Os flavor's card: OsColors.onSurface for the container and text, and
   * OsColors.onSecondary for the label and price.
   */
  public class OsTheme(
    variant: CabinClass,
    isDisabled: Boolean,
  ) : BriroFenCardTheme(variant.osColor(),
      OsColors.onSurface,
      OsColors.onSurface,
      OsTypography.titleMedium,
      OsColors.onSecondary.applyDisabledAlpha(isDisabled),
      OsTypography.labelMedium,
      OsColors.onSecondary.applyDisabledAlpha(isDisabled),
      OsTypography.displaySmall)

  public companion object {
    // Each call constructs a new theme instance for the given variant and flag; any flavor string
    // outside the five listed throws UnsupportedFlavorException carrying that flavor.
    @Composable
    public fun value(variant: CabinClass, isDisabled: Boolean): BriroFenCardTheme =
        when(AppTheme.flavor()) {
            "lh" -> LhTheme(variant,isDisabled)
            "sn" -> SnTheme(variant,isDisabled)
            "lx" -> LxTheme(variant,isDisabled)
            "az" -> AzTheme(variant,isDisabled)
            "os" -> OsTheme(variant,isDisabled)
            else -> throw UnsupportedFlavorException(AppTheme.flavor())}
  }
}
