/*
 * Chooses the date text style for the date-and-operator component by app flavor, with each of five
 * flavors mapped to a singleton theme object that holds one TextStyle. get reads AppTheme.flavor
 * by default and throws UnsupportedFlavorException for any other value, so adding a flavor needs
 * both a new object and a new branch.
 */
package app.dateoperator

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.calvizo.TextStyles
import designsystem.AppTheme
import lhtheme.DarkTypography
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.bodySmall
import ui.theme.AppTypography as ThemeTypography

/**
 * dateTextStyle for Date & operator of a flight.
 *
 * @param dateTextStyle style for Departure Flight Date.
 */
internal open class DateOperatorTheme(
    val dateTextStyle: TextStyle,
) {
    object LhTheme : DateOperatorTheme(
        dateTextStyle = DarkTypography.bodySmall
    )

    object OsTheme : DateOperatorTheme(
        dateTextStyle = bodySmall,
    )

    object LxTheme : DateOperatorTheme(
        dateTextStyle = ThemeTypography.headlineLarge,
    )

    object AzTheme : DateOperatorTheme(
        dateTextStyle = AppTypography.bodySmall,
    )

    object SnTheme : DateOperatorTheme(
        dateTextStyle = TextStyles.bodyMediumEmphasis,
    )

    /**
     * get is Composable, so it can only be called during composition, as ComponentDateOperator
     * does.
     */
    companion object {
        /**
         * Themes
         */
        @Composable
        fun get(
            flavor: String = AppTheme.flavor
        ): DateOperatorTheme = when (flavor) {
            "lh" -> LhTheme
            "os" -> OsTheme
            "lx" -> LxTheme
            "az" -> AzTheme
            "sn" -> SnTheme
            else -> throw UnsupportedFlavorException(flavor)
        }
    }
}
