/*
 * Supplies the background color, text colors and text styles for an offer item, with one fixed set
 * for each of five app flavors. The sealed class only holds the six values. Each data object fills
 * them from its own typography and color palette. In every object the city and price share the
 * same heading style, textColor comes from the palette's surfaceContainer background, and
 * fromTextColor comes from its onSurface. The companion getter turns the current flavor string
 * into one of these objects during composition, so callers read styling without branching on
 * flavor themselves.
 */
package talterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme3.AppColors
import app.theme.colors.ColorPaletteDefault
import app.theme.colors.ColorPaletteSecondary
import app.theme.colors.ColorPaletteTertiary
import app.theme.colors.ColorPaletteQuaternary
import app.theme.colors.ColorPaletteQuinary
import app.typography2.AppTypography
import app.typography2.PrimaryTypography
import app.typography2.SecondaryTypography
import app.typography2.TertiaryTypography
import app.typography2.QuaternaryTypography
import app.calvizo.ColorPalette
import designsystem.AppTheme
import app.resources3.LhColors
import ui.theme.ThemeColors
import designsystem.theme.Secondary
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

//region: TalteRioOfferTheme
sealed class TalteRioOfferTheme(
    val backgroundColor: Long,
    val cityTextStyle: TextStyle,
    val fromTextStyle: TextStyle,
    val priceTextStyle: TextStyle,
    val textColor: Long,
    val fromTextColor: Long,
) {

    /**
     * Single entry point: callers read TalteRioOfferTheme.value instead of naming a flavor object
     * directly.
     */
    companion object {

        // Picks the theme matching the current app flavor
        val value: TalteRioOfferTheme
            @Composable
            get() =
                when (AppTheme.flavor()) {
                    "sn" -> SnOfferTheme
                    "az" -> AzOfferTheme
                    "lh" -> LhOfferTheme
                    "lx" -> LxOfferTheme
                    "os" -> OsOfferTheme
                    else -> throw UnsupportedFlavorException(AppTheme.flavor())
                }

    }

    //region: SnOfferTheme
    data object SnOfferTheme : TalteRioOfferTheme(
        backgroundColor = ColorPalette.White,
        cityTextStyle = QuaternaryTypography.theme.typography.heading.style,
        fromTextStyle = QuaternaryTypography.theme.text.caption.body,
        priceTextStyle = QuaternaryTypography.theme.typography.heading.style,
        textColor = ColorPaletteQuinary.palette.surfaceContainer.background,
        fromTextColor = ColorPaletteQuinary.palette.surfaceContainer.onSurface,
    ) {

        /**
         * A data object would otherwise print just its own name, "SnOfferTheme". This override
         * adds the TalteRio prefix to tell it apart in logs.
         */
        override fun toString() = "SnTalteRioOfferTheme"

    }
    //endregion

    //region: AzOfferTheme
    data object AzOfferTheme : TalteRioOfferTheme(
        backgroundColor = AppColors.White,
        cityTextStyle = AppTypography.theme.typography.heading.style,
        fromTextStyle = AppTypography.theme.text.caption.body,
        priceTextStyle = AppTypography.theme.typography.heading.style,
        textColor = ColorPaletteDefault.palette.surfaceContainer.background,
        fromTextColor = ColorPaletteDefault.palette.surfaceContainer.onSurface,
    ) {

        /**
         * Same naming scheme as the Sn variant: flavor prefix followed by TalteRioOfferTheme.
         */
        override fun toString() = "AzTalteRioOfferTheme"

    }
    //endregion

    //region: LhOfferTheme
    data object LhOfferTheme : TalteRioOfferTheme(
        backgroundColor = LhColors.background,
        cityTextStyle = PrimaryTypography.theme.typography.heading.style,
        fromTextStyle = PrimaryTypography.theme.text.caption.body,
        priceTextStyle = PrimaryTypography.theme.typography.heading.style,
        textColor = ColorPaletteSecondary.palette.surfaceContainer.background,
        fromTextColor = ColorPaletteSecondary.palette.surfaceContainer.onSurface,
    ) {

        /**
         * Lh is the only variant whose background comes from LhColors instead of a palette object.
         */
        override fun toString() = "LhTalteRioOfferTheme"

    }
    //endregion

    //region: LxOfferTheme
    data object LxOfferTheme : TalteRioOfferTheme(
        backgroundColor = ThemeColors.Primary,
        cityTextStyle = SecondaryTypography.theme.typography.heading.style,
        fromTextStyle = SecondaryTypography.theme.text.caption.body,
        priceTextStyle = SecondaryTypography.theme.typography.heading.style,
        textColor = ColorPaletteTertiary.palette.surfaceContainer.background,
        fromTextColor = ColorPaletteTertiary.palette.surfaceContainer.onSurface,
    ) {

        /**
         * Lx is the only variant whose background color comes from ThemeColors.Primary.
         */
        override fun toString() = "LxTalteRioOfferTheme"

    }
    //endregion

    //region: OsOfferTheme
    data object OsOfferTheme : TalteRioOfferTheme(
        backgroundColor = Secondary,
        cityTextStyle = TertiaryTypography.theme.typography.heading.style,
        fromTextStyle = TertiaryTypography.theme.text.caption.body,
        priceTextStyle = TertiaryTypography.theme.typography.heading.style,
        textColor = ColorPaletteQuaternary.palette.surfaceContainer.background,
        fromTextColor = ColorPaletteQuaternary.palette.surfaceContainer.onSurface,
        ) {

        /**
         * Os is the only variant that takes its background from the bare Secondary value.
         */
        override fun toString() = "OsTalteRioOfferTheme"

    }
    //endregion

}
//endregion
