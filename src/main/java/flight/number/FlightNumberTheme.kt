/*
 * Holds the two text styles used by the FlightNumber composable: one for the code and number, one
 * for the operated-by line. There is one preset singleton per app flavor. The composable companion
 * get maps a flavor string, by default AppTheme.flavor, to its singleton and throws for any other
 * string. Each singleton draws its styles from a different typography source.
 */
package flight.number

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.calvizo.TextStyles
import app.theme3.AppColors
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.labelSmall
import designsystem.theme.outlineVariant
import designsystem.theme.titleSmall
import designsystem.AppTheme
import lhtheme.DarkTypography
import ui.theme.ThemeColors
import ui.theme.AppTypography as ThemeTypography

/**
 * The class is open so the nested objects can subclass it with preset styles.
 */
open class FlightNumberTheme(
    val flightIndicatorTextStyle: TextStyle,
    val operatedByTextStyle: TextStyle
) {
    object AppTypographyTheme : FlightNumberTheme(
        flightIndicatorTextStyle = AppTypography.titleSmall,
        operatedByTextStyle = AppTypography.labelSmall.copy(color = AppColors.outline)
    )

    object DarkTypographyTheme : FlightNumberTheme(
        flightIndicatorTextStyle = DarkTypography.titleSmall,
        operatedByTextStyle = DarkTypography.labelSmall.copy(color = AppColors.outline)
    )

    object ThemeTypographyTheme : FlightNumberTheme(
        flightIndicatorTextStyle = ThemeTypography.titleSmall,
        operatedByTextStyle = ThemeTypography.labelSmall.copy(color = ThemeColors.secondary)
    )

    object DesignSystemTheme : FlightNumberTheme(
        flightIndicatorTextStyle = titleSmall,
        operatedByTextStyle = labelSmall.copy(color = outlineVariant)
    )

    /**
     * Unlike the other themes, this one uses its operated-by style as is, with no color override.
     */
    object CalviZoTheme : FlightNumberTheme(
        flightIndicatorTextStyle = TextStyles.labelSmall,
        operatedByTextStyle = TextStyles.labelMediumEmphasis
    )

    companion object {
        @Composable
        fun get(flavor: String = AppTheme.flavor): FlightNumberTheme {
            // An unknown flavor throws UnsupportedFlavorException instead of falling back to a
            // default, so get("xx") fails.
            return when (flavor) {
                "az" -> AppTypographyTheme
                "lh" -> DarkTypographyTheme
                "lx" -> ThemeTypographyTheme
                "os" -> DesignSystemTheme
                "sn" -> CalviZoTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
        }
    }
}
