/*
 * Holds the three text colors and two text styles that AwardUpgradeInitial draws with, and has one
 * nested subclass per app flavor. The private constructor means only these nested classes can
 * build an instance, and value maps the flavor string to one of them. Each color goes through
 * applyDisabledAlpha with the same isDisabled flag, while the text styles never depend on it.
 */
package app.ui.award

import androidutil.applyDisabledAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import designsystem.AppTheme
import app.theme3.AppColors
import app.theme3.AppTypography
import lhtheme.DarkTypography
import lhtheme.LhColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * The three colors are separate fields, so a flavor can set them differently, as LxTheme does.
 */
open class AwardUpgradeInitialTheme private constructor(
    val textClassColor: Color,
    val textPriceLabelColor: Color,
    val textPriceValueColor: Color,
    val classTextStyle: TextStyle,
    val priceTextStyle: TextStyle,
) {
    /**
     * One secondary color is shared by all three texts.
     */
    class AzTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = AppColors.secondary.applyDisabledAlpha(isDisabled),
        textPriceLabelColor = AppColors.secondary.applyDisabledAlpha(isDisabled),
        textPriceValueColor = AppColors.secondary.applyDisabledAlpha(isDisabled),
        classTextStyle = AppTypography.labelMedium,
        priceTextStyle = AppTypography.displaySmall,
    )

    class LhTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = LhColors.defaultContent.applyDisabledAlpha(isDisabled),
        textPriceLabelColor = LhColors.defaultContent.applyDisabledAlpha(isDisabled),
        textPriceValueColor = LhColors.defaultContent.applyDisabledAlpha(isDisabled),
        classTextStyle = DarkTypography.classTextStyle,
        priceTextStyle = DarkTypography.priceTextStyle,
    )

    /**
     * Mixes palettes: the class text takes LhColors.defaultContent, while both price texts take
     * ThemeColors.primary.
     */
    class LxTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = LhColors.defaultContent.applyDisabledAlpha(isDisabled),
        textPriceLabelColor = ui.theme.ThemeColors.primary.applyDisabledAlpha(isDisabled),
        textPriceValueColor = ui.theme.ThemeColors.primary.applyDisabledAlpha(isDisabled),
        classTextStyle = ui.theme.AppTypography.bodyLarge,
        priceTextStyle = ui.theme.AppTypography.titleSmall,
    )

    /**
     * Colors and styles are read from designsystem.theme.
     */
    class OsTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = designsystem.theme.onSecondary.applyDisabledAlpha(isDisabled),
        textPriceLabelColor = designsystem.theme.onSecondary.applyDisabledAlpha(isDisabled),
        textPriceValueColor = designsystem.theme.onSecondary.applyDisabledAlpha(isDisabled),
        classTextStyle = designsystem.theme.labelMedium,
        priceTextStyle = designsystem.theme.displaySmall,
    )

    /**
     * The text styles come from getter calls instead of properties.
     */
    class SnTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = ColorPalette.onSecondaryContainer.applyDisabledAlpha(isDisabled),
        textPriceLabelColor = ColorPalette.onSecondaryContainer.applyDisabledAlpha(isDisabled),
        textPriceValueColor = ColorPalette.onSecondaryContainer.applyDisabledAlpha(isDisabled),
        classTextStyle = TextStyles.getHeadlineSmall(),
        priceTextStyle = TextStyles.getTitleSmall(),
    )

    companion object {
        // Picks the colors and text styles of the current app flavor.
        @Composable
        fun value(isDisabled: Boolean): AwardUpgradeInitialTheme {
            // For example, "lh" with isDisabled true gives LhTheme with defaultContent passed
            // through applyDisabledAlpha(true). Any other string outside these five throws, and
            // flavor() is called a second time to supply the exception's value.
            val theme = when (AppTheme.flavor()) {
                "lh" -> LhTheme(isDisabled)
                "sn" -> SnTheme(isDisabled)
                "az" -> AzTheme(isDisabled)
                "os" -> OsTheme(isDisabled)
                "lx" -> LxTheme(isDisabled)
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
            return theme
        }
    }
}
