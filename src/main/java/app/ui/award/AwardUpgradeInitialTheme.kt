package app.ui.award

import androidutil.DisplayUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import designsystem.AppTheme
import app.theme3.AppColors
import app.theme.az.AppTypography
import lhtheme.DarkTypography
import lhtheme.LhColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * The constructor is private, so only the nested flavor themes below can create instances, and
 * every theme is one of these five.
 */
open class AwardUpgradeInitialTheme private constructor(
    val textClassColor: Color,
    val textPriceLabelColor: Color,
    val textPriceValueColor: Color,
    val classTextStyle: TextStyle,
    val priceTextStyle: TextStyle,
) {
    /**
     * Each flavor passes isDisabled to all three colors, so the class, price label and price value
     * dim together.
     */
    class AzTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = DisplayUtils.applyDisabledAlpha(AppColors.getSecondary(), isDisabled),
        textPriceLabelColor = DisplayUtils.applyDisabledAlpha(AppColors.getSecondary(), isDisabled),
        textPriceValueColor = DisplayUtils.applyDisabledAlpha(AppColors.getSecondary(), isDisabled),
        classTextStyle = AppTypography.getLabelMedium(),
        priceTextStyle = AppTypography.getDisplaySmall(),
    )

    class LhTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = DisplayUtils.applyDisabledAlpha(LhColors.getDefaultColor(), isDisabled),
        textPriceLabelColor = DisplayUtils.applyDisabledAlpha(LhColors.getDefaultColor(), isDisabled),
        textPriceValueColor = DisplayUtils.applyDisabledAlpha(LhColors.getDefaultColor(), isDisabled),
        classTextStyle = DarkTypography.getClassTextStyle(),
        priceTextStyle = DarkTypography.getPriceTextStyle(),
    )

    /**
     * Lx mixes color sources: the class text uses the Lh default color, while both price texts use
     * the primary color.
     */
    class LxTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = DisplayUtils.applyDisabledAlpha(LhColors.getDefaultColor(), isDisabled),
        textPriceLabelColor = DisplayUtils.applyDisabledAlpha(ui.theme.ThemeColors.getPrimary(), isDisabled),
        textPriceValueColor = DisplayUtils.applyDisabledAlpha(ui.theme.ThemeColors.getPrimary(), isDisabled),
        classTextStyle = ui.theme.AppTypography.getBodyLarge(),
        priceTextStyle = ui.theme.AppTypography.getTitleSmall(),
    )

    /**
     * Os takes its colors and text styles from a single theme source.
     */
    class OsTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = DisplayUtils.applyDisabledAlpha(members.components.theme.getOnSecondary(), isDisabled),
        textPriceLabelColor = DisplayUtils.applyDisabledAlpha(members.components.theme.getOnSecondary(), isDisabled),
        textPriceValueColor = DisplayUtils.applyDisabledAlpha(members.components.theme.getOnSecondary(), isDisabled),
        classTextStyle = members.components.theme.getLabelMedium(),
        priceTextStyle = members.components.theme.getDisplaySmall(),
    )

    class SnTheme(isDisabled: Boolean) : AwardUpgradeInitialTheme(
        textClassColor = DisplayUtils.applyDisabledAlpha(ColorPalette.getOnSecondaryContainer(), isDisabled),
        textPriceLabelColor = DisplayUtils.applyDisabledAlpha(ColorPalette.getOnSecondaryContainer(), isDisabled),
        textPriceValueColor = DisplayUtils.applyDisabledAlpha(ColorPalette.getOnSecondaryContainer(), isDisabled),
        classTextStyle = TextStyles.getHeadlineSmall(),
        priceTextStyle = TextStyles.getTitleSmall(),
    )

    companion object {
        // Picks the colors and text styles of the current app flavor.
        @Composable
        fun value(isDisabled: Boolean): AwardUpgradeInitialTheme {
            // The flavor is matched against literal keys, and any other value throws
            // UnsupportedFlavorException, so each new flavor needs its own branch here.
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
