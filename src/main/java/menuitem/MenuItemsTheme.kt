/*
 * Holds the per-flavor styling for a layered menu: background, text styles, separator and casing
 * flags, and icon colors and end icons for the first layer, for expandable and non-expandable
 * second-layer rows, and for sub-items. Five private singleton subclasses each fix every value at
 * construction. The companion's composable value chooses one of them from AppTheme.flavor and
 * throws UnsupportedFlavorException for any other flavor. Callers read MenuItemsTheme.value during
 * composition, then read its public fields.
 */
package menuitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme3.AppColors
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.DarkTypography
import lhtheme.LhColors
import ui.theme.ThemeColors
import ui.theme.AppTypography as ThemeTypography
import designsystem.theme.headlineMedium
import designsystem.theme.inversePrimary
import designsystem.theme.onSecondary
import designsystem.theme.onSurface
import designsystem.theme.surface
import designsystem.theme.textLinkMedium
import designsystem.theme.titleMedium
import app.resource.DrawableIds
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import designsystem.AppTheme

@Immutable
open class MenuItemsTheme(
    val backgroundColor: Color,
    val regularItemStyle: TextStyle,
    val dashedSeparator: Boolean = false,

    val headerStyle: TextStyle,
    val uppercaseHeader: Boolean,

    private val firstLayerStartIconColor: Color,
    private val firstLayerEndIcon: IconState? = null,
    private val firstLayerUpperCase: Boolean = false,

    val secondLayerNonExpandableIconColor: Color,
    val secondLayerNonExpandableEndIcon: IconState? = null,
    val secondLayerExpandedItemStyle: TextStyle,
    val secondLayerExpandableExpandedBackgroundColor: Color,
    val secondLayerExpandableEndIcon: Int,
    val secondLayerExpandableEndIconColor: Color,

    val subItemStyle: TextStyle,
    val subItemLayerIcon: IconState? = null,) {

    /**
     * value has no backing field, so its getter runs on every read. Each flavor still resolves to
     * the same singleton object.
     */
    companion object {
        // Theme for the current app flavor.
        val value: MenuItemsTheme
            @Composable
            get() = when (AppTheme.flavor) {
                "az" -> AzTheme
                "lh" -> LhTheme
                "lx" -> LxTheme
                "os" -> OsTheme
                "sn" -> SnTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    /**
     * Built from AppTypography and AppColors. Both the list and the expanded second-layer
     * background are transparent. All item text and end icons use secondaryContainer, and only the
     * first-layer start icon uses secondary. Sub-items use bodyMedium where regular rows use
     * titleMedium.
     */
    private object AzTheme : MenuItemsTheme(
        backgroundColor = Color.Transparent,
        regularItemStyle = AppTypography.titleMedium
            .copy(color = AppColors.secondaryContainer),
        dashedSeparator = false,
        headerStyle = AppTypography.headlineMedium,
        uppercaseHeader = false,
        firstLayerStartIconColor = AppColors.secondary,
        firstLayerEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = AppColors.secondaryContainer,
        ),
        secondLayerNonExpandableIconColor = AppColors.secondaryContainer,
        secondLayerNonExpandableEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = AppColors.secondaryContainer,
        ),
        secondLayerExpandedItemStyle = AppTypography.titleMedium
            .copy(color = AppColors.secondaryContainer),
        secondLayerExpandableExpandedBackgroundColor = Color.Transparent,
        secondLayerExpandableEndIcon = DrawableIds.chevronIcon,
        secondLayerExpandableEndIconColor = AppColors.secondaryContainer,
        subItemStyle = AppTypography.bodyMedium
            .copy(color = AppColors.secondaryContainer),
        subItemLayerIcon = null,
        firstLayerUpperCase = false,
    )

    /**
     * Built from DarkTypography and LhColors. Every item text and end icon uses inverseSurface,
     * and only the first-layer start icon uses secondary. Headers use titleSmall, and sub-items
     * use bodyLarge where regular rows use bodyMedium.
     */
    private object LhTheme : MenuItemsTheme(
        backgroundColor = Color.Transparent,
        regularItemStyle = DarkTypography.bodyMedium
            .copy(color = LhColors.inverseSurface),
        dashedSeparator = false,
        headerStyle = DarkTypography.titleSmall,
        uppercaseHeader = false,
        firstLayerStartIconColor = LhColors.secondary,
        firstLayerEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = LhColors.inverseSurface,
        ),
        secondLayerNonExpandableIconColor = LhColors.inverseSurface,
        secondLayerNonExpandableEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = LhColors.inverseSurface,
        ),
        secondLayerExpandedItemStyle = DarkTypography.bodyMedium
            .copy(color = LhColors.inverseSurface),
        secondLayerExpandableExpandedBackgroundColor = Color.Transparent,
        secondLayerExpandableEndIcon = DrawableIds.chevronIcon,
        secondLayerExpandableEndIconColor = LhColors.inverseSurface,
        subItemStyle = DarkTypography.bodyLarge
            .copy(color = LhColors.inverseSurface),
        subItemLayerIcon = null,
        firstLayerUpperCase = false,
    )

    /**
     * Of the five flavors, this is the only one with a non-null subItemLayerIcon: a divider
     * drawable tinted primary. Regular and sub-item text and the non-expandable icons use
     * secondary, while expanded second-layer text and the expandable end icon use primary, so the
     * color changes when a row expands. The list and expanded backgrounds share onPrimary.
     */
    private object LxTheme : MenuItemsTheme(
        backgroundColor = ThemeColors.onPrimary,
        regularItemStyle = ThemeTypography.bodyMedium
            .copy(color = ThemeColors.secondary),
        dashedSeparator = false,
        headerStyle = ThemeTypography.headlineMedium,
        uppercaseHeader = false,
        firstLayerStartIconColor = ThemeColors.onBackground,
        firstLayerEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = ThemeColors.secondary
        ),
        secondLayerNonExpandableIconColor = ThemeColors.secondary,
        secondLayerNonExpandableEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = ThemeColors.secondary
        ),
        secondLayerExpandedItemStyle = ThemeTypography.bodyMedium
            .copy(color = ThemeColors.primary),
        secondLayerExpandableExpandedBackgroundColor = ThemeColors.onPrimary,
        secondLayerExpandableEndIcon = DrawableIds.chevronIcon,
        secondLayerExpandableEndIconColor = ThemeColors.primary,
        subItemStyle = ThemeTypography.bodyMedium
            .copy(color = ThemeColors.secondary),
        subItemLayerIcon = IconState(
            icon = DrawableIds.dividerIcon,
            color = ThemeColors.primary
        ),
        firstLayerUpperCase = false,
    )

    /**
     * Takes its colors and text styles from top-level properties imported from designsystem.theme
     * rather than from a theme object. The expanded second-layer background is surface, against an
     * onSurface list background, so expanded rows stand out. Regular and sub-item text share
     * textLinkMedium, and expanded text uses titleMedium.
     */
    private object OsTheme : MenuItemsTheme(
        backgroundColor = onSurface,
        regularItemStyle = textLinkMedium
            .copy(color = inversePrimary),
        dashedSeparator = false,
        headerStyle = headlineMedium,
        uppercaseHeader = false,
        firstLayerStartIconColor = onSecondary,
        firstLayerEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = inversePrimary,
        ),
        secondLayerNonExpandableIconColor = inversePrimary,
        secondLayerNonExpandableEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = inversePrimary,
        ),
        secondLayerExpandedItemStyle = titleMedium
            .copy(color = inversePrimary),
        secondLayerExpandableExpandedBackgroundColor = surface,
        secondLayerExpandableEndIcon = DrawableIds.chevronIcon,
        secondLayerExpandableEndIconColor = inversePrimary,
        subItemStyle = textLinkMedium
            .copy(color = inversePrimary),
        subItemLayerIcon = null,
        firstLayerUpperCase = false,
    )

    /**
     * This is the only flavor that sets dashedSeparator, uppercaseHeader and firstLayerUpperCase
     * to true. Its expanded second-layer text uses displayLarge, the size of its bodySmall regular
     * items in a heavier weight.
     */
    private object SnTheme : MenuItemsTheme(
        backgroundColor = ColorPalette.inverseSurface,

        regularItemStyle = TextStyles.bodySmall
            .copy(color = ColorPalette.tertiaryContainer),
        dashedSeparator = true,

        headerStyle = TextStyles.labelMedium,
        uppercaseHeader = true,

        firstLayerStartIconColor = ColorPalette.onSecondaryContainer,
        firstLayerEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = ColorPalette.tertiaryContainer
        ),
        firstLayerUpperCase = true,
        secondLayerNonExpandableIconColor = ColorPalette.tertiaryContainer,
        secondLayerNonExpandableEndIcon = IconState(
            icon = DrawableIds.arrowIcon,
            color = ColorPalette.tertiaryContainer
        ),
        secondLayerExpandedItemStyle = TextStyles.displayLarge
            .copy(color = ColorPalette.tertiaryContainer),
        secondLayerExpandableExpandedBackgroundColor = ColorPalette.inverseSurface,
        secondLayerExpandableEndIcon = DrawableIds.chevronIcon,
        secondLayerExpandableEndIconColor = ColorPalette.tertiaryContainer,
        subItemStyle = TextStyles.bodySmall
            .copy(color = ColorPalette.tertiaryContainer),
        subItemLayerIcon = null,
    )
}
