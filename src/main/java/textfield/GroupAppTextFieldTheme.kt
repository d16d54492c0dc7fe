/*
 * Supplies per-flavor styling for a text field: text styles, colors, paddings, border geometry and
 * an optional draw-behind underline. The companion's composable value picks one of five private
 * singleton themes from AppTheme.flavor(). The three modifier helpers read that selected theme
 * rather than the receiver's own fields, so calling them on any instance gives the current
 * flavor's result. getViewBorder and getTextFieldBorder share one border between an outer view and
 * the inner field, and switchToOuterBorder decides which one draws it in the unfocused error
 * state. Defaults chain: focusedBackgroundColor and borderColor fall back to backgroundColor, and
 * errorBorderColor falls back to borderColor.
 */
package textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.entry.advancedShadow
import app.theme3.AppColors
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppShapes
import designsystem.AppTheme
import lhtheme.DarkTypography
import lhtheme.LhColors
import ui.theme.AppTypography as LxTypography
import ui.theme.ThemeColors
import designsystem.theme.OsColors
import designsystem.theme.OsTypography as TypographyKtx
import app.calvizo.ColorPalette as SnColors
import app.calvizo.TextStyles as SnTypography

/**
 * Sets a theme for the text field implementation
 *
 * @param colors that provides colors for text field
 * @param textStyle that provides text style for text
 * @param labelTextStyle that provides label text style for text
 * @param optionTextStyle that provides option text style for text
 * @param backgroundColor that provides container color
 */
open class GroupAppTextFieldTheme private constructor(
    val colors: GroupAppTextFieldColors,
    val textStyle: TextStyle,
    val labelTextStyle: TextStyle,
    val optionTextStyle: TextStyle,
    val backgroundColor: Color = Color.White,
    val focusedBackgroundColor: Color = backgroundColor,
    private val errorColor: Color,
    private val borderWidth: Dp = 0.dp,
    private val borderColor: Color = backgroundColor,
    private val errorBorderColor: Color = borderColor,
    val borderShape: Shape = RoundedCornerShape(ZeroCornerSize),
    val onDrawBehind: DrawScope.(
        innerBorderEnabled: Boolean,
        showBorderInError: Boolean,
        hintOnError: Boolean,
        hasContent: Boolean,
    ) -> Unit = { _, _, _, _ -> },
    val isBrabeRixFullWidth: Boolean = true,
    val brabeRixPadding: PaddingValues = PaddingValues(top = 4.dp),
    private val switchToOuterBorder: Boolean = false,
    val box: TextFieldBoxStyle = TextFieldBoxStyle(),
    val textFieldPadding: Dp = 0.dp,
    val iconsAlignment: Alignment = Alignment.CenterEnd,
) {

    // Adds a 5dp blurred shadow only when the field is in error and the selected theme's box has a
    // container; otherwise the modifier comes back unchanged. Focus picks the shadow color:
    // errorColor when focused, the focused border color when not.
    @Composable
    fun getCardShadow(
        modifier: Modifier,
        isError: Boolean,
        isFocused: Boolean,
    ): Modifier = if (isError && value.box.hasContainer) {
        modifier.advancedShadow(
            color = when {
                value.box.hasContainer && isFocused -> value.errorColor
                value.box.hasContainer -> value.colors.border.focused
                else -> Color.Transparent
            },
            blurRadius = 5.dp,
        )
    } else {
        modifier
    }

    // Draws the outer border only for a theme with switchToOuterBorder, and only while the field
    // is unfocused and in error. Among the shown themes only SnTheme sets that flag, so for the
    // others this returns the modifier as is.
    @Composable
    fun getViewBorder(
        modifier: Modifier,
        isError: Boolean,
        isFocused: Boolean,
    ): Modifier =
        if (!isFocused && isError && value.switchToOuterBorder) {
            modifier.border(
                value.borderWidth,
                value.errorBorderColor,
                value.borderShape,
            )
        } else {
            modifier
        }

    // Mirror of getViewBorder. Whenever that method draws the outer border, this one skips the
    // inner border, so exactly one border shows in the unfocused error state.
    @Composable
    fun getTextFieldBorder(
        modifier: Modifier,
        isError: Boolean,
        isFocused: Boolean,
    ): Modifier =
        if (!isFocused && isError && value.switchToOuterBorder) {
            modifier
        } else {
            // Width comes from borderWidth, which defaults to 0.dp. AzTheme and LhTheme keep that
            // default, so they get no visible border here and draw their underline through
            // onDrawBehind instead.
            modifier.border(
                width = value.borderWidth,
                color = when {
                    // Focus is checked before error, so a focused field that is in error still
                    // gets a transparent border color.
                    isFocused -> Color.Transparent
                    isError -> value.errorBorderColor
                    else -> value.borderColor
                },
                shape = value.borderShape,
            )
        }

    // With the constructor private, these nested objects are the only possible instances, one per
    // supported flavor.
    companion object {
        /**
         * Returns the [GroupAppTextFieldTheme] implementation for the current flavor
         */
        val value: GroupAppTextFieldTheme
            /**
             * Composable getter: the flavor is read again on every access. An unrecognized flavor
             * string throws UnsupportedFlavorException rather than falling back to a default
             * theme.
             */
            @Composable
            get() = when (AppTheme.flavor()) {
                "az" -> AzTheme
                "lh" -> LhTheme
                "lx" -> LxTheme
                "os" -> OsTheme
                "sn" -> SnTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
    }

    // Underline style: the field is transparent at rest and white once focused. A 2dp underline
    // drawn in onDrawBehind takes the place of a border.
    private object AzTheme : GroupAppTextFieldTheme(
        colors = GroupAppTextFieldColors.Az,
        textStyle = AppTypography.bodyMedium,
        labelTextStyle = AppTypography.labelMedium,
        optionTextStyle = AppTypography.labelSmall,
        backgroundColor = Color.Transparent,
        focusedBackgroundColor = Color.White,
        errorColor = AppColors.errorContainer,
        onDrawBehind = { innerBorderEnabled, showBorderInError, hintOnError, hasContent ->
            val strokeWidth = 2.dp.toPx()
            val color = when {
                // Colors are checked top to bottom: error beats empty, and empty beats the outline
                // case, so an empty field in error still draws errorContainer.
                showBorderInError -> AppColors.errorContainer
                !hasContent -> AppColors.tertiary
                !innerBorderEnabled && !hintOnError -> AppColors.outline
                else -> AppColors.secondary
            }
            val w = size.width
            val h = size.height
            val offset = strokeWidth / 2
            drawLine(
                color = color,
                start = Offset(0f, h),
                end = Offset(w, h),
                strokeWidth = strokeWidth,
            )
            if (!innerBorderEnabled && !hintOnError) {
                // Draws a right-edge tick from the bottom up to 70% of the height, for example
                // from y=100 to y=70 on a 100px-tall field. The x position is inset by half the
                // stroke so the whole stroke stays within the width.
                drawLine(
                    color = color,
                    start = Offset(w - offset, h),
                    end = Offset(w - offset, h * 0.7f),
                    strokeWidth = strokeWidth,
                )
            }
        },
        isBrabeRixFullWidth = false,
        box = TextFieldBoxStyle(verticalPadding = 5.dp),
    )

    // Outlined style with a 1dp ThemeColors.surface border that turns ThemeColors.error on error.
    // It adds 4dp padding around the field and on the start, top and end of the brabeRix area.
    private object LxTheme : GroupAppTextFieldTheme(
        colors = GroupAppTextFieldColors.Lx,
        textStyle = LxTypography.bodyMedium,
        labelTextStyle = LxTypography.labelMedium,
        optionTextStyle = LxTypography.labelSmall,
        backgroundColor = Color.Transparent,
        focusedBackgroundColor = Color.Transparent,
        errorColor = ThemeColors.error,
        borderWidth = 1.dp,
        borderColor = ThemeColors.surface,
        errorBorderColor = ThemeColors.error,
        borderShape = AppShapes.squareShapes.extraLarge,
        brabeRixPadding = PaddingValues(start = 4.dp, top = 4.dp, end = 4.dp),
        textFieldPadding = 4.dp,
        box = TextFieldBoxStyle(border = BorderStroke(1.dp, ThemeColors.outline), cornerRadius = 3.dp),
    )

    // Uses a top-rounded 1dp border whose normal and error colors are both white, so the inner
    // border looks the same on error. The box carries its own black 1dp stroke.
    private object OsTheme : GroupAppTextFieldTheme(
        colors = GroupAppTextFieldColors.Os,
        textStyle = TypographyKtx.textLinkMedium,
        labelTextStyle = TypographyKtx.labelMedium,
        optionTextStyle = TypographyKtx.labelSmall,
        backgroundColor = Color.White,
        focusedBackgroundColor = Color.Transparent,
        errorColor = OsColors.error,
        borderWidth = 1.dp,
        borderColor = Color.White,
        errorBorderColor = Color.White,
        borderShape = AppShapes.topRoundedShapes.extraLarge,
        brabeRixPadding = PaddingValues(start = 4.dp, top = 4.dp),
        textFieldPadding = 4.dp,
        box = TextFieldBoxStyle(border = BorderStroke(1.dp, Color.Black)),
    )

    // Same draw-behind underline, box padding and brabeRix width as AzTheme, but with LhColors and
    // DarkTypography. A change to one theme's onDrawBehind needs the same change in the other to
    // keep them matching.
    private object LhTheme : GroupAppTextFieldTheme(
        colors = GroupAppTextFieldColors.Lh,
        textStyle = DarkTypography.bodyMedium,
        labelTextStyle = DarkTypography.labelMedium,
        optionTextStyle = DarkTypography.labelSmall,
        backgroundColor = Color.Transparent,
        focusedBackgroundColor = Color.White,
        errorColor = LhColors.error,
        onDrawBehind = { innerBorderEnabled, showBorderInError, hintOnError, hasContent ->
            val strokeWidth = 2.dp.toPx()
            val color = when {
                // Same order as in AzTheme: the error color wins even when the field is empty.
                showBorderInError -> LhColors.error
                !hasContent -> LhColors.tertiary
                !innerBorderEnabled && !hintOnError -> LhColors.outline
                else -> LhColors.secondary
            }
            val w = size.width
            val h = size.height
            val offset = strokeWidth / 2
            drawLine(
                color = color,
                start = Offset(0f, h),
                end = Offset(w, h),
                strokeWidth = strokeWidth,
            )
            if (!innerBorderEnabled && !hintOnError) {
                drawLine(
                    color = color,
                    start = Offset(w - offset, h),
                    end = Offset(w - offset, h * 0.7f),
                    strokeWidth = strokeWidth,
                )
            }
        },
        isBrabeRixFullWidth = false,
        box = TextFieldBoxStyle(verticalPadding = 5.dp),
    )

    // The only theme with switchToOuterBorder, so in the unfocused error state its 1dp
    // SnColors.background border moves from the text field to the surrounding view. It also sets
    // every brabeRix padding to zero.
    private object SnTheme : GroupAppTextFieldTheme(
        colors = GroupAppTextFieldColors.Sn,
        textStyle = SnTypography.labelSmall,
        labelTextStyle = SnTypography.headlineSmall,
        optionTextStyle = SnTypography.labelMediumEmphasis,
        backgroundColor = SnColors.white,
        focusedBackgroundColor = Color.Transparent,
        errorColor = SnColors.background,
        borderShape = AppShapes.roundedLargeShapes.extraLarge,
        borderWidth = 1.dp,
        borderColor = SnColors.onSecondary,
        errorBorderColor = SnColors.background,
        switchToOuterBorder = true,
        brabeRixPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    )
}
