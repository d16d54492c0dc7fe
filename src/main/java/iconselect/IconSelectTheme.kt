package iconselect

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calvizo.ColorPalette
import app.theme3.AppColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.LhColors
import designsystem.AppTheme
import designsystem.theme.inversePrimary
import designsystem.theme.onSurface
import designsystem.theme.onSurfaceVariant
import designsystem.theme.secondaryContainer
import designsystem.theme.surfaceVariant
import ui.theme.ThemeColors

/**
 * Represents the theme configuration for the IconSelect component.
 *
 * This class defines how the component should look in different states
 * (default, selected, and error) and across different app flavors.
 *
 * It is not intended to be used directly. Instead, use:
 * - [IconSelectTheme.getValue] to get the correct theme based on the current app flavor
 *   together with the appropriate [ColorState] for a specific [IconSelectType].
 *
 * @property cornerRadius The radius used to round the corners of the container.
 * @property default Colors used when the type is [IconSelectType.DEFAULT].
 * @property selected Colors used when the type is [IconSelectType.SELECTED].
 * @property error Colors used when the type is [IconSelectType.ERROR].
 */
sealed class IconSelectTheme(
    val cornerRadius: Dp,
    val default: ColorState,
    val selected: ColorState,
    val error: ColorState
) {
    /**
     * The theme is chosen from AppTheme.flavor, read inside a composable, and only the five keys
     * below map to a theme.
     */
    companion object {
        /**
         * Returns the [IconSelectTheme] and corresponding [ColorState] based on the current app flavor.
         *
         * @param type The [IconSelectType] whose [ColorState] is resolved.
         * @return A [Pair] containing:
         * - the [IconSelectTheme] for the current flavor
         * - and the [ColorState] for the given [type]
         * @throws UnsupportedFlavorException when the current flavor has no theme.
         */
        @Composable
        fun getValue(type: IconSelectType): Pair<IconSelectTheme, ColorState> {
            // Adding a flavor needs both a new data object and a branch here. Any other key
            // throws, so an unmapped flavor fails each time IconSelect is composed, not at
            // startup.
            val theme = when (AppTheme.flavor) {
                "sn" -> SnIconSelectTheme
                "az" -> AzIconSelectTheme
                "lh" -> LhIconSelectTheme
                "lx" -> LxIconSelectTheme
                "os" -> OsIconSelectTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
            // The when over the enum has no else branch, so adding an IconSelectType stops
            // compiling until it gets a branch here and a matching constructor property.
            val colors = when (type) {
                // In sn, az, lh and os the error state reuses the default background and changes
                // only the icon color. The lx theme instead uses its background color for the
                // error state.
                IconSelectType.DEFAULT -> theme.default
                IconSelectType.SELECTED -> theme.selected
                IconSelectType.ERROR -> theme.error
            }

            // The theme is returned along with the colors because IconSelect also reads
            // cornerRadius from it. For lx this is 0.dp, which gives square corners.
            return theme to colors
        }
    }

    /**
     * Theme definition for the `sn` app flavor.
     *
     * Specifies corner radius and color states used by [IconSelect]
     * in all [IconSelectType] modes.
     */
    data object SnIconSelectTheme : IconSelectTheme(
        cornerRadius = 5.dp,
        default = ColorState(
            backgroundColor = ColorPalette.secondaryContainer,
            iconColor = ColorPalette.onPrimaryTone
        ),
        selected = ColorState(
            backgroundColor = ColorPalette.tertiaryContainerTone,
            iconColor = ColorPalette.white
        ),
        error = ColorState(
            backgroundColor = ColorPalette.secondaryContainer,
            iconColor = ColorPalette.background
        )
    )

    /**
     * Theme definition for the `az` app flavor.
     *
     * Specifies corner radius and color states used by [IconSelect]
     * in all [IconSelectType] modes.
     */
    data object AzIconSelectTheme : IconSelectTheme(
        cornerRadius = 3.dp,
        default = ColorState(
            backgroundColor = AppColors.surface,
            iconColor = AppColors.secondary
        ),
        selected = ColorState(
            backgroundColor = AppColors.secondary,
            iconColor = AppColors.white
        ),
        error = ColorState(
            backgroundColor = AppColors.surface,
            iconColor = AppColors.errorContainer
        )
    )

    /**
     * Theme definition for the `lh` app flavor.
     *
     * Specifies corner radius and color states used by [IconSelect]
     * in all [IconSelectType] modes.
     */
    data object LhIconSelectTheme : IconSelectTheme(
        cornerRadius = 3.dp,
        default = ColorState(
            backgroundColor = LhColors.neutral,
            iconColor = LhColors.accent
        ),
        selected = ColorState(
            backgroundColor = LhColors.accent,
            iconColor = LhColors.onAccent
        ),
        error = ColorState(
            backgroundColor = LhColors.neutral,
            iconColor = LhColors.error
        )
    )

    /**
     * Theme definition for the `lx` app flavor.
     *
     * Specifies corner radius and color states used by [IconSelect]
     * in all [IconSelectType] modes.
     */
    data object LxIconSelectTheme : IconSelectTheme(
        cornerRadius = 0.dp,
        default = ColorState(
            backgroundColor = ThemeColors.onPrimary,
            iconColor = ThemeColors.secondary
        ),
        selected = ColorState(
            backgroundColor = ThemeColors.primary,
            iconColor = ThemeColors.background
        ),
        error = ColorState(
            backgroundColor = ThemeColors.background,
            iconColor = ThemeColors.error
        )
    )

    /**
     * Theme definition for the `os` app flavor.
     *
     * Specifies corner radius and color states used by [IconSelect]
     * in all [IconSelectType] modes.
     */
    data object OsIconSelectTheme : IconSelectTheme(
        cornerRadius = 4.dp,
        default = ColorState(
            backgroundColor = surfaceVariant,
            iconColor = inversePrimary
        ),
        selected = ColorState(
            backgroundColor = onSurfaceVariant,
            iconColor = onSurface
        ),
        error = ColorState(
            backgroundColor = surfaceVariant,
            iconColor = secondaryContainer
        )
    )
}
