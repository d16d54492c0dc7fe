/*
 * Supplies per-flavor styling for a text area: colors, text styles, background and border colors,
 * shape, padding and box settings, plus Compose modifiers and TextFieldColors built from them.
 * Five private singleton subclasses each fix one set of constructor values, and the companion's
 * composable value getter returns the one matching AppTheme.flavor. The view-border, field-border
 * and shadow helpers read their settings from that current value, not from the instance they are
 * called on. groupAppTextAreaColors, by contrast, reads the receiver's own colors and background.
 * Every member that touches value is composable, so it can only run during composition.
 */
package app.textarea.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.entry.advancedShadow
import designsystem.AppTheme
import designsystem.AppShapes
import lhtheme.LhColors
import lhtheme.DarkTypography
import app.theme3.AppColors
import app.theme3.AppTypography
import designsystem.theme.secondaryContainer
import designsystem.theme.bodySmall
import designsystem.theme.labelMedium
import designsystem.theme.labelSmall
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * The private constructor makes the nested flavor objects the only possible instances. Defaults
 * chain from earlier parameters: focusedBackgroundColor and the enabled, filled, focused and
 * disabled border colors fall back to backgroundColor, and errorBorderColor falls back to
 * enabledBorderColor. A flavor that sets only backgroundColor therefore gets that one color in
 * every state.
 */
open class TextAreaTheme private constructor(
    val colors: TextAreaColors,
    val textStyle: TextStyle,
    val filledLabelTextStyle: TextStyle,
    val emptyLabelTextStyle: TextStyle,
    val optionTextStyle: TextStyle,
    private val backgroundColor: Color = Color.White,
    val focusedBackgroundColor: Color = backgroundColor,
    private val errorColor: Color,
    private val borderWidth: Dp = 0.dp,
    private val enabledBorderColor: Color = backgroundColor,
    private val filledBorderColor: Color = backgroundColor,
    private val focusedBorderColor: Color = backgroundColor,
    private val disabledBorderColor: Color = backgroundColor,
    private val errorBorderColor: Color = enabledBorderColor,
    val borderShape: Shape = RoundedCornerShape(ZeroCornerSize),
    val isErrorBrabeRixFullWidth: Boolean = true,
    val brabeRixPadding: PaddingValues = PaddingValues(top = 4.dp),
    private val switchToOuterBorder: Boolean = false,
    val box: TextAreaBox = TextAreaBox(),
    val textFieldPadding: Dp = 0.dp,
) {

    /**
     * Rests on a transparent background and turns white when focused. The error fill and error
     * border share AppColors.errorContainer, and the filled and focused borders share
     * AppColors.outline.
     */
    private object AzFlavor : TextAreaTheme(
        colors = TextAreaColors.LightColors,
        textStyle = AppTypography.bodyMedium,
        filledLabelTextStyle = AppTypography.labelMedium,
        emptyLabelTextStyle = AppTypography.bodyMedium,
        optionTextStyle = AppTypography.labelSmall,
        backgroundColor = Color.Transparent,
        focusedBackgroundColor = Color.White,
        errorColor = AppColors.errorContainer,
        borderWidth = 2.dp,
        enabledBorderColor = AppColors.outlineVariant,
        filledBorderColor = AppColors.outline,
        focusedBorderColor = AppColors.outline,
        disabledBorderColor = AppColors.surfaceVariant,
        errorBorderColor = AppColors.errorContainer,
        borderShape = AppShapes.squareShapes.extraLarge,
        isErrorBrabeRixFullWidth = false,
        box = TextAreaBox(bottomBorderWidth = 5.dp),
    )

    /**
     * Omits focusedBackgroundColor, so it resolves through backgroundColor to Color.Transparent.
     * Every state except error draws a 1.dp AppColors.surface border. The 1.dp outline stroke and
     * the 3.dp inner padding go to the box instead.
     */
    private object LxFlavor : TextAreaTheme(
        colors = TextAreaColors.CompactColors,
        textStyle = AppTypography.bodyMedium,
        filledLabelTextStyle = AppTypography.labelMedium,
        emptyLabelTextStyle = AppTypography.bodyMedium,
        optionTextStyle = AppTypography.labelSmall,
        backgroundColor = Color.Transparent,
        errorColor = AppColors.error,
        borderWidth = 1.dp,
        enabledBorderColor = AppColors.surface,
        filledBorderColor = AppColors.surface,
        focusedBorderColor = AppColors.surface,
        disabledBorderColor = AppColors.surface,
        errorBorderColor = AppColors.error,
        borderShape = AppShapes.squareShapes.extraLarge,
        isErrorBrabeRixFullWidth = false,
        brabeRixPadding = PaddingValues(start = 4.dp, top = 4.dp),
        box = TextAreaBox(
            border = BorderStroke(1.dp, AppColors.outline),
            innerPadding = 3.dp,
        ),
        textFieldPadding = 4.dp,
    )

    /**
     * Like OsFlavor, goes from a white resting background to a transparent focused one. Its error
     * fill and error border both use ColorPalette.background, and the box keeps its default
     * settings.
     */
    private object SnFlavor : TextAreaTheme(
        colors = TextAreaColors.ElevatedColors,
        textStyle = TextStyles.labelSmall,
        filledLabelTextStyle = TextStyles.headlineSmall,
        emptyLabelTextStyle = TextStyles.bodySmall,
        optionTextStyle = TextStyles.labelMediumEmphasis,
        backgroundColor = ColorPalette.white,
        focusedBackgroundColor = Color.Transparent,
        errorColor = ColorPalette.background,
        borderWidth = 1.dp,
        enabledBorderColor = ColorPalette.onSecondary,
        filledBorderColor = ColorPalette.onSecondary,
        focusedBorderColor = ColorPalette.tertiaryContainerTone,
        disabledBorderColor = ColorPalette.surfaceContainer,
        errorBorderColor = ColorPalette.background,
        borderShape = AppShapes.roundedLargeShapes.extraLarge,
        isErrorBrabeRixFullWidth = true,
        brabeRixPadding = PaddingValues(top = 4.dp),
        switchToOuterBorder = false,
        box = TextAreaBox(),
    )

    /**
     * The named arguments are bound by name, so focusedBorderColor and focusedBackgroundColor work
     * the same even though they come last here. Filled and focused borders both use
     * LhColors.primary.
     */
    private object LhFlavor : TextAreaTheme(
        colors = TextAreaColors.DarkColors,
        textStyle = DarkTypography.bodyMedium,
        filledLabelTextStyle = DarkTypography.labelMedium,
        emptyLabelTextStyle = DarkTypography.bodyMedium,
        optionTextStyle = DarkTypography.labelSmall,
        backgroundColor = Color.Transparent,
        errorColor = LhColors.error,
        borderWidth = 2.dp,
        enabledBorderColor = LhColors.outline,
        filledBorderColor = LhColors.primary,
        disabledBorderColor = LhColors.disabled,
        errorBorderColor = LhColors.error,
        borderShape = AppShapes.squareShapes.extraLarge,
        isErrorBrabeRixFullWidth = false,
        box = TextAreaBox(bottomBorderWidth = 5.dp),
        focusedBorderColor = LhColors.primary,
        focusedBackgroundColor = Color.White,
    )

    /**
     * With borderWidth at 0.dp the border colors never show. errorBorderColor resolves to Color.Transparent
     * through enabledBorderColor, and the other border colors fall back to backgroundColor
     * (Color.White).
     */
    private object OsFlavor : TextAreaTheme(
        colors = TextAreaColors.OutlinedColors,
        textStyle = bodySmall,
        filledLabelTextStyle = labelMedium,
        emptyLabelTextStyle = bodySmall,
        optionTextStyle = labelSmall,
        backgroundColor = Color.White,
        focusedBackgroundColor = Color.Transparent,
        errorColor = secondaryContainer,
        borderWidth = 0.dp,
        enabledBorderColor = Color.Transparent,
        borderShape = AppShapes.topRoundedShapes.extraLarge,
        isErrorBrabeRixFullWidth = false,
        brabeRixPadding = PaddingValues(start = 4.dp, top = 4.dp),
        box = TextAreaBox(
            border = BorderStroke(1.dp, Color.Black),
        ),
        textFieldPadding = 4.dp,
    )

    companion object {
        // Theme of the app flavor that is currently active.
        val value: TextAreaTheme
            // Because the getter is composable, the flavor is looked up on every read during
            // composition rather than stored. A flavor string other than the five listed throws
            // UnsupportedFlavorException; there is no default theme.
            @Composable
            get() = when (AppTheme.flavor) {
                "az" -> AzFlavor
                "lh" -> LhFlavor
                "lx" -> LxFlavor
                "os" -> OsFlavor
                "sn" -> SnFlavor
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    /**
     * Adds an outer border only when the field is enabled, not in error, and the current flavor
     * sets switchToOuterBorder. All five flavors leave that flag false, so each of them gets the
     * empty Modifier here.
     */
    @Composable
    fun getViewBorder(isEnabled: Boolean, isError: Boolean): Modifier {
        return if (!isError && isEnabled && value.switchToOuterBorder) {
            Modifier.border(
                width = value.borderWidth,
                color = value.errorBorderColor,
                shape = value.borderShape,
            )
        } else {
            Modifier
        }
    }

    @Composable
    fun getTextFieldBorder(
        modifier: Modifier,
        isError: Boolean,
        isEnabled: Boolean,
        isFilled: Boolean,
        hasTextLimit: Boolean,
    ): Modifier {
        // Returns the modifier unchanged while the outer-border mode is on. This keeps this helper
        // and getViewBorder from both drawing a border on the same field.
        if (value.switchToOuterBorder) {
            return modifier
        }

        // The first matching case wins: error beats disabled, disabled beats hasTextLimit, and
        // hasTextLimit beats filled. For example, an enabled, filled field with a text limit and
        // no error takes focusedBorderColor. In LhFlavor that is LhColors.primary, the same color
        // the filled case would give.
        val borderColor = when {
            isError -> value.errorBorderColor
            !isEnabled -> value.disabledBorderColor
            hasTextLimit -> value.focusedBorderColor
            isFilled -> value.filledBorderColor
            else -> value.enabledBorderColor
        }
        // Width and shape come from the current flavor. In LxFlavor, for example, this draws a
        // 1.dp border in the extraLarge square shape.
        return modifier.border(
            width = value.borderWidth,
            color = borderColor,
            shape = value.borderShape,
        )
    }

    /**
     * Draws a shadow with a 5.dp blur only when the field is enabled and the current flavor's box
     * reports hasShadow. In every other case it returns the modifier unchanged.
     */
    @Composable
    fun getCardShadow(
        modifier: Modifier,
        isEnabled: Boolean,
        isFocused: Boolean,
    ): Modifier = if (isEnabled && value.box.hasShadow) {
        // Focus switches the shadow to the flavor's errorColor, and an unfocused field uses the
        // text default color. In AzFlavor, if its box has a shadow, a focused field is shadowed in
        // AppColors.errorContainer.
        val color = if (value.box.hasShadow && isFocused) {
            value.errorColor
        } else if (value.box.hasShadow) {
            value.colors.text.defaultColor
        } else {
            Color.Transparent
        }

        modifier.advancedShadow(
            color = color,
            blurRadius = 5.dp,
        )
    } else {
        modifier
    }

    /**
     * Takes its colors from AppTheme.colors rather than from this theme's colors. The selection
     * highlight is primary at 40% alpha, and the handle is solid primary.
     */
    @Composable
    fun getTextSelectionColor(): TextSelectionColors = TextSelectionColors(
        handleColor = AppTheme.colors.primary,
        backgroundColor = AppTheme.colors.primary.copy(alpha = 0.4f),
    )

    /**
     * Unlike the helpers above, reads colors and backgroundColor from this instance. Calling it on
     * value keeps its colors in step with the borders drawn for the current flavor.
     */
    @Composable
    fun groupAppTextAreaColors(isError: Boolean): TextFieldColors {
        // Fields not named here keep the values from TextFieldDefaults.colors(), including the focused text and
        // container colors. All four indicator states get Color.Transparent, so the indicator does not
        // change with focus, error or enablement. The border from getTextFieldBorder carries those
        // states instead.
        return TextFieldDefaults.colors().copy(
            unfocusedTextColor = if (isError) {
                // isError comes from the caller, not from the text field's own error state.
                // Unfocused text therefore shows errorDefault whenever the caller passes true.
                colors.text.errorDefault
            } else {
                colors.text.defaultColor
            },
            disabledTextColor = colors.text.disabledDefault,
            unfocusedContainerColor = backgroundColor,
            cursorColor = colors.text.cursor,
            errorCursorColor = colors.text.errorCursor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            unfocusedTrailingIconColor = colors.text.defaultColor,
            disabledTrailingIconColor = colors.text.disabledDefault,
            errorTrailingIconColor = colors.text.errorDefault,
            focusedLabelColor = colors.label.focused,
            unfocusedLabelColor = colors.label.defaultColor,
            disabledLabelColor = colors.label.disabledDefault,
            errorLabelColor = colors.label.errorDefault,
            unfocusedPlaceholderColor = colors.placeHolder.defaultColor,
            disabledPlaceholderColor = colors.placeHolder.disabledDefault,
        )
    }
}
