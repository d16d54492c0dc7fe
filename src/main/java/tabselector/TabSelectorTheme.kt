/*
 * Builds the full set of tab-selector colors, text styles and sizes for whichever app flavor is
 * running. The companion's composable `value` getter reads `AppTheme.flavor`, sends each of five
 * flavor strings to its own private builder, and throws `UnsupportedFlavorException` for any other
 * string. Each builder pulls colors and typography from that flavor's theme objects. Constructor
 * defaults fill the fields a builder leaves out: unselected style and background copy the selected
 * ones, the indicator color copies the selected text color, and sizes fall back to a 4.dp
 * indicator and a 54.dp height.
 */
package tabselector

import androidx.compose.ui.text.TextStyle

import designsystem.AppTheme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import app.calvizo.ColorPalette
import app.calvizo.TextStyles

import app.theme3.AppColors
import app.theme3.AppTypography

import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

import designsystem.theme.onSecondary
import designsystem.theme.onSurface
import designsystem.theme.onSurfaceVariant
import designsystem.theme.titleMedium

import lhtheme.LhColors as DarkColors
import lhtheme.DarkTypography

import ui.theme.ThemeColors

/**
 * Colors, text styles and sizes of the tab selector; [value] picks the set that belongs to the current app flavor.
 */
open class TabSelectorTheme(
    val selectedTextColor: Color,
    val unselectedTextColor: Color,
    val selectedBackgroundColor: Color,
    val selectedTextStyle: TextStyle,
    val unselectedTextStyle: TextStyle = selectedTextStyle,
    val unselectedBackgroundColor: Color = selectedBackgroundColor,
    val backgroundColor: Color,
    val tabIndicatorColor: Color = selectedTextColor,
    val tabIndicatorHeight: Dp = 4.dp,
    val selectedBorderColor: Color = Color.Unspecified,
    val unselectedBorderColor: Color = Color.Unspecified,
    val uppercaseText: Boolean = false,
    val roundedCorners: Dp = 0.dp,
    val borderWidth: Dp = 0.dp,
    val horizontalPadding: Dp = 0.dp,
    val verticalTextPadding: Dp = 0.dp,
    val horizontalTextPadding: Dp = 0.dp,
    val paddingBetweenItems: Dp = 0.dp,
    val height: Dp = 54.dp,
    val boxClickIndication: Indication?

) {
    /**
     * The builders are private, so `value` is the only route the companion offers to a flavor's
     * theme.
     */
    companion object {
        /**
         * A custom getter with no backing field, so every read builds a new `TabSelectorTheme`
         * instead of caching one.
         */
        val value: TabSelectorTheme
            /**
             * Must be composable because four builders read `LocalIndication.current`, which only
             * resolves inside composition.
             */
            @Composable
            get() {
                // The flavor is matched as an exact, case-sensitive string, so an unlisted value
                // such as "LH" reaches the throwing branch.
                val flavour = AppTheme.flavor
                // Example: "lh" gives 8.dp text padding, an indicator colored
                // `DarkColors.onPrimary` through the default, and the default 54.dp height.
                return when (flavour) {
                    "os" -> thinIndicatorTabSelectorTheme()
                    "lh" -> paddedTextTabSelectorTheme()
                    "az" -> standardTabSelectorTheme()
                    "lx" -> accentIndicatorTabSelectorTheme()
                    "sn" -> borderedTabSelectorTheme()
                    else -> throw UnsupportedFlavorException(AppTheme.flavor)
                }
            }

        /**
         * Only text color and style tell the states apart, because both backgrounds are white. The
         * indicator takes `AppColors.secondary` through the default.
         */
        @Composable
        private fun standardTabSelectorTheme() = TabSelectorTheme(
            selectedTextColor = AppColors.secondary,
            unselectedTextColor = AppColors.outline,
            selectedBackgroundColor = AppColors.white,
            selectedTextStyle = AppTypography.titleMedium,
            unselectedTextStyle = AppTypography.bodyMedium,
            backgroundColor = AppColors.white,
            boxClickIndication = LocalIndication.current,
        )

        /**
         * Both states share `titleMedium` and the `onSurface` background, so only the text color
         * and the thinner 2.dp uppercase indicator mark the selection.
         */
        @Composable
        private fun thinIndicatorTabSelectorTheme() = TabSelectorTheme(
            selectedTextColor = onSurfaceVariant,
            unselectedTextColor = onSecondary,
            selectedBackgroundColor = onSurface,
            selectedTextStyle = titleMedium,
            backgroundColor = onSurface,
            tabIndicatorHeight = 2.dp,
            uppercaseText = true,
            boxClickIndication = LocalIndication.current,
        )

        /**
         * The backgrounds match the bar's `primary` color. Extra horizontal text padding is the
         * only size that differs from the defaults.
         */
        @Composable
        private fun paddedTextTabSelectorTheme() = TabSelectorTheme(
            selectedTextColor = DarkColors.onPrimary,
            unselectedTextColor = DarkColors.onSurfaceVariant,
            selectedBackgroundColor = DarkColors.primary,
            selectedTextStyle = lhtheme.DarkTypography.titleMedium,
            unselectedTextStyle = lhtheme.DarkTypography.bodyMedium,
            backgroundColor = DarkColors.primary,
            horizontalTextPadding = 8.dp,
            boxClickIndication = LocalIndication.current,
        )

        /**
         * The indicator color is set to `primary` here, so it no longer follows the selected text
         * color as it would by default.
         */
        @Composable
        private fun accentIndicatorTabSelectorTheme() = TabSelectorTheme(
            selectedTextColor = ThemeColors.onBackground,
            unselectedTextColor = ThemeColors.secondary,
            selectedBackgroundColor = ThemeColors.onPrimary,
            selectedTextStyle = ui.theme.AppTypography.headlineMedium,
            unselectedTextStyle = ui.theme.AppTypography.displayEmphasized,
            backgroundColor = ThemeColors.onPrimary,
            tabIndicatorColor = ThemeColors.primary,
            uppercaseText = true,
            boxClickIndication = LocalIndication.current,
        )

        /**
         * The indicator is hidden by its zero height and Unspecified color. The selection shows as
         * a filled tab against white, with the same 1.dp border in both states. A null indication
         * means taps give no visual feedback.
         */
        @Composable
        private fun borderedTabSelectorTheme() = TabSelectorTheme(
            selectedTextColor = ColorPalette.white,
            unselectedTextColor = ColorPalette.tertiaryContainerTone,
            selectedBackgroundColor = ColorPalette.tertiaryContainerTone,
            selectedTextStyle = TextStyles.bodySmall,
            unselectedBackgroundColor = ColorPalette.white,
            backgroundColor = ColorPalette.inverseSurface,
            tabIndicatorColor = Color.Unspecified,
            tabIndicatorHeight = 0.dp,
            selectedBorderColor = ColorPalette.tertiaryContainerTone,
            unselectedBorderColor = ColorPalette.tertiaryContainerTone,
            roundedCorners = 5.dp,
            borderWidth = 1.dp,
            horizontalPadding = 24.dp,
            verticalTextPadding = 2.dp,
            horizontalTextPadding = 16.dp,
            paddingBetweenItems = 4.dp,
            boxClickIndication = null,
        )
    }
}
