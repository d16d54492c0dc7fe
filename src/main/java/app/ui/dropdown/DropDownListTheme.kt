/*
 * Bundles the look of a drop-down list box: border and background colours, label and main text
 * styles, padding, label-to-value gap, box height, border shape, icon alignment and
 * underscoreColor. It offers one preset singleton per app flavour. The companion get picks a
 * preset from a flavour string, AppTheme.flavor by default, and throws UnsupportedFlavorException
 * for any other value. Each preset draws its tokens from its own flavour's theme objects.
 */
package app.ui.dropdown

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import lhtheme.DarkTypography
import lhtheme.LhColors
import app.theme3.AppColors
import app.theme3.AppTypography
import designsystem.AppShapes
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.labelMedium
import designsystem.theme.onSurface
import designsystem.theme.outline
import designsystem.theme.textLinkMedium
import ui.theme.ThemeColors
import ui.theme.AppTypography as ThemeTypography

/**
 * alignIconWithMainTextOnly defaults to false and underscoreColor to Color.Unspecified. Of the
 * presets below, only LhFlavorTheme and AzFlavorTheme set them.
 */
open class DropDownListTheme(
    val borderColor: Color,
    val backgroundColor: Color,
    val labelTextStyle: TextStyle,
    val mainTextStyle: TextStyle,
    val paddingValues: PaddingValues,
    val labelValuePadding: Dp,
    val boxHeight: Dp,
    val borderShape: Shape,
    val alignIconWithMainTextOnly: Boolean = false,
    val underscoreColor: Color = Color.Unspecified,
) {
    companion object {
        @Composable
        fun get(flavor: String = AppTheme.flavor): DropDownListTheme {
            return when (flavor) {
                "az" -> AzFlavorTheme
                "lh" -> LhFlavorTheme
                "sn" -> SnFlavorTheme
                "os" -> OsFlavorTheme
                "lx" -> LxFlavorTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
        }
    }

    /**
     * Border and background share onSurface, and this is the only preset with the top-rounded
     * shape.
     */
    object OsFlavorTheme : DropDownListTheme(
        borderColor = onSurface,
        backgroundColor = onSurface,
        labelTextStyle = labelMedium.copy(color = outline),
        mainTextStyle = textLinkMedium,
        paddingValues = PaddingValues(start = 12.dp, end = 8.dp),
        labelValuePadding = 0.dp,
        boxHeight = 50.dp,
        borderShape = AppShapes.topRoundedShapes.small
    )

    /**
     * Leaves border and background unspecified and uses zero horizontal padding. In their place it
     * sets underscoreColor, a 6 dp label-to-value gap and a 60 dp box, the same layout
     * AzFlavorTheme uses.
     */
    object LhFlavorTheme : DropDownListTheme(
        borderColor = Color.Unspecified,
        backgroundColor = Color.Unspecified,
        labelTextStyle = DarkTypography.labelMedium.copy(color = LhColors.onSurface),
        mainTextStyle = DarkTypography.bodyLarge,
        paddingValues = PaddingValues(start = 0.dp, end = 0.dp),
        labelValuePadding = 6.dp,
        boxHeight = 60.dp,
        borderShape = AppShapes.squareShapes.small,
        alignIconWithMainTextOnly = true,
        underscoreColor = LhColors.outline
    )

    /**
     * Only border colour is set, with no background. Its padding and 50 dp height match
     * OsFlavorTheme.
     */
    object LxFlavorTheme : DropDownListTheme(
        borderColor = ThemeColors.onSecondaryContainer,
        backgroundColor = Color.Unspecified,
        labelTextStyle = ThemeTypography.labelMedium.copy(color = ThemeColors.secondary),
        mainTextStyle = ThemeTypography.bodyMedium,
        paddingValues = PaddingValues(start = 12.dp, end = 8.dp),
        labelValuePadding = 0.dp,
        boxHeight = 50.dp,
        borderShape = AppShapes.squareShapes.small
    )

    /**
     * This is the only preset with an opaque white background. Both text styles are recoloured
     * from TextStyles.
     */
    object SnFlavorTheme : DropDownListTheme(
        borderColor = ColorPalette.onSecondary,
        backgroundColor = ColorPalette.white,
        labelTextStyle = TextStyles.headlineSmall.copy(color = ColorPalette.inversePrimary),
        mainTextStyle = TextStyles.labelSmall.copy(color = ColorPalette.tertiaryContainerTone),
        paddingValues = PaddingValues(start = 12.dp, end = 8.dp),
        labelValuePadding = 0.dp,
        boxHeight = 50.dp,
        borderShape = AppShapes.roundedLargeShapes.small
    )

    /**
     * Same layout values as LhFlavorTheme, but with AppTypography and AppColors tokens and the
     * small rounded shape.
     */
    object AzFlavorTheme : DropDownListTheme(
        borderColor = Color.Unspecified,
        backgroundColor = Color.Unspecified,
        labelTextStyle = AppTypography.labelMedium.copy(color = AppColors.outline),
        mainTextStyle = AppTypography.bodyMedium,
        paddingValues = PaddingValues(start = 0.dp, end = 0.dp),
        labelValuePadding = 6.dp,
        boxHeight = 60.dp,
        borderShape = AppShapes.roundedSmallShapes.small,
        alignIconWithMainTextOnly = true,
        underscoreColor = AppColors.secondary
    )
}
