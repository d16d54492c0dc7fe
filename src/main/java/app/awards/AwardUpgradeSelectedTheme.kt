/*
 * Gathers the colors, card layer and price text styles for a selected award upgrade card, with one
 * variant per app flavor. The companion's value reads the current flavor during composition and
 * builds the matching variant. It passes the cabin on, so the background color comes from one of
 * the per-cabin lookups in UpgradeColorsKt.kt. Every variant sets the text and button colors to
 * LhColors.onSurface. The variants differ only in which background lookup they use, the icon
 * color, the card layer and the typography.
 */
package app.awards

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import lhtheme.DarkTypography
import lhtheme.LhColors
import app.theme3.AppColors
import app.theme3.AppTypography
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import card.layers.CardLayer
import card.layers.PremiumCabin
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import ui.theme.ThemeColors
import ui.theme.AppTypography as ThemeTypography

/**
 * All fields are read-only and set once by a subclass constructor, so a theme instance stays fixed
 * for the cabin it was built with.
 */
sealed class AwardUpgradeSelectedTheme(
    val backgroundColor: Color,
    val textColor: Color,
    val borderOrBackgroundButtonColor: Color,
    val iconColor: Color,
    val shape: CardLayer,
    val priceLabelStyle: TextStyle,
    val priceValueStyle: TextStyle,
) {
    /**
     * The background follows getBackgroundColor, so BUSINESS gives AppColors.onSurface, and the
     * card is drawn with the filled BACKGROUND layer.
     */
    class AzTheme(upgradedClass: PremiumCabin) : AwardUpgradeSelectedTheme(
        backgroundColor = getBackgroundColor(upgradedClass),
        textColor = LhColors.onSurface,
        borderOrBackgroundButtonColor = LhColors.onSurface,
        iconColor = AppColors.secondaryContainer,
        shape = CardLayer.BACKGROUND,
        priceLabelStyle = AppTypography.labelMedium,
        priceValueStyle = AppTypography.displaySmall,
    )

    /**
     * The background comes from getBorderColor, so FIRST gives ThemeColors.inverseSurface, and
     * this variant uses the BORDER layer instead of BACKGROUND.
     */
    class LxTheme(upgradedClass: PremiumCabin) : AwardUpgradeSelectedTheme(
        backgroundColor = getBorderColor(upgradedClass),
        textColor = LhColors.onSurface,
        borderOrBackgroundButtonColor = LhColors.onSurface,
        iconColor = ThemeColors.onPrimary,
        shape = CardLayer.BORDER,
        priceLabelStyle = ThemeTypography.labelMedium,
        priceValueStyle = ThemeTypography.displayMedium,
    )

    /**
     * The background comes from getIconColor, and the icon color and both price styles are read
     * from designsystem.theme.
     */
    class OsTheme(upgradedClass: PremiumCabin) : AwardUpgradeSelectedTheme(
        backgroundColor = getIconColor(upgradedClass),
        textColor = LhColors.onSurface,
        borderOrBackgroundButtonColor = LhColors.onSurface,
        iconColor = designsystem.theme.inversePrimary,
        shape = CardLayer.BACKGROUND,
        priceLabelStyle = designsystem.theme.labelMedium,
        priceValueStyle = designsystem.theme.displaySmall,
    )

    /**
     * The background comes from getTextColor, so PREMIUM_ECONOMY gives LhColors.primary, and both
     * price styles come from DarkTypography.
     */
    class LhTheme(upgradedClass: PremiumCabin) : AwardUpgradeSelectedTheme(
        backgroundColor = getTextColor(upgradedClass),
        textColor = LhColors.onSurface,
        borderOrBackgroundButtonColor = LhColors.onSurface,
        iconColor = LhColors.error,
        shape = CardLayer.BACKGROUND,
        priceLabelStyle = DarkTypography.labelLarge,
        priceValueStyle = DarkTypography.bodySmall,
    )

    /**
     * The background comes from getButtonColor, paired with the BORDER layer and TextStyles for
     * both price lines.
     */
    class SnTheme(upgradedClass: PremiumCabin) : AwardUpgradeSelectedTheme(
        backgroundColor = getButtonColor(upgradedClass),
        textColor = LhColors.onSurface,
        borderOrBackgroundButtonColor = LhColors.onSurface,
        iconColor = ColorPalette.white,
        shape = CardLayer.BORDER,
        priceLabelStyle = TextStyles.headlineSmall,
        priceValueStyle = TextStyles.titleSmall,
    )

    companion object {
        // Picks the theme matching the current app flavor.
        @Composable
        fun value(upgradedClass: PremiumCabin): AwardUpgradeSelectedTheme =
            when (AppTheme.flavor()) {
                "az" -> AzTheme(upgradedClass)
                "lh" -> LhTheme(upgradedClass)
                "lx" -> LxTheme(upgradedClass)
                "os" -> OsTheme(upgradedClass)
                "sn" -> SnTheme(upgradedClass)
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
    }
}
