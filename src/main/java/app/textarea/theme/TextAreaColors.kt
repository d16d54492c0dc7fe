/*
 * Defines five fixed color sets for a text area. Each set is a singleton subclass that passes four
 * TextAreaStateColor groups (label, text, option, placeHolder) to the base constructor. Any state
 * a variant leaves out takes the fallback declared in TextAreaStateColor. In all five variants,
 * option and placeHolder set only defaultColor and disabledDefault, which leaves their
 * errorDefault, cursor and error states at Color.Unspecified. Label sets no cursor in any variant,
 * so its cursor and errorCursor are Color.Unspecified too. The variants differ in which palette
 * supplies the colors and which optional states they override.
 */
package app.textarea.theme

import app.theme3.AppColors
import lhtheme.LhColors
import designsystem.theme.inversePrimary
import designsystem.theme.onSecondary
import designsystem.theme.outlineVariant
import designsystem.theme.primary
import designsystem.theme.secondaryContainer
import app.calvizo.ColorPalette
import ui.theme.ThemeColors

/**
 * Color scheme base object. Concrete color variations are provided via subclasses.
 */
open class TextAreaColors(val label: TextAreaStateColor, val text: TextAreaStateColor, val option: TextAreaStateColor, val placeHolder: TextAreaStateColor) {
    /**
     * Draws from LhColors. Label errorDefault repeats its defaultColor (secondaryText), so an
     * error alone leaves the label unchanged, while focus switches it to primary. Text turns
     * secondaryText on error, so its errorFocused and errorFilled also become secondaryText. Its
     * errorCursor is LhColors.error while the normal cursor is textPrimary. readOnly is not set,
     * so a read-only label or text keeps its defaultColor.
     */
    object DarkColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = LhColors.secondaryText,
            errorDefault = LhColors.secondaryText,
            disabledDefault = LhColors.disabled,
            focused = LhColors.primary,
        ),
        text = TextAreaStateColor(
            defaultColor = LhColors.textPrimary,
            errorDefault = LhColors.secondaryText,
            disabledDefault = LhColors.disabled,
            focused = LhColors.primary,
            cursor = LhColors.textPrimary,
            errorCursor = LhColors.error
        ),
        option = TextAreaStateColor(
            defaultColor = LhColors.secondaryText,
            disabledDefault = LhColors.disabled,
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = LhColors.secondaryText,
            disabledDefault = LhColors.disabled,
        ),
    )


    /**
     * Draws from ThemeColors and sets no focused color, so focus leaves every part at its
     * defaultColor. Text errorDefault equals its defaultColor (onBackground), and errorCursor is
     * not set, so it copies cursor; an error therefore changes neither the text nor the cursor
     * color here. Label errorDefault likewise repeats secondary. Every part uses surface when
     * disabled.
     */
    object CompactColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = ThemeColors.secondary,
            errorDefault = ThemeColors.secondary,
            disabledDefault = ThemeColors.surface,
        ),
        text = TextAreaStateColor(
            defaultColor = ThemeColors.onBackground,
            errorDefault = ThemeColors.onBackground,
            disabledDefault = ThemeColors.surface,
            cursor = ThemeColors.onBackground,
        ),
        option = TextAreaStateColor(
            defaultColor = ThemeColors.secondary,
            disabledDefault = ThemeColors.surface,
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = ThemeColors.secondary,
            disabledDefault = ThemeColors.surface,
        ),
    )


    /**
     * Label sets errorFocused, errorFilled and errorReadOnly to the same value as errorDefault,
     * which they would take anyway. Label readOnly falls back to defaultColor, and every part uses
     * primary when disabled.
     */
    object OutlinedColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = outlineVariant,
            errorDefault = outlineVariant,
            disabledDefault = primary,
            errorFocused = outlineVariant,
            errorFilled = outlineVariant,
            errorReadOnly = outlineVariant,
        ),
        text = TextAreaStateColor(
            defaultColor = onSecondary,
            errorDefault = secondaryContainer,
            disabledDefault = primary,
            cursor = onSecondary,
            errorCursor = secondaryContainer,
        ),
        option = TextAreaStateColor(
            defaultColor = inversePrimary,
            disabledDefault = primary,
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = outlineVariant,
            disabledDefault = primary,
        ),
    )

    /**
     * Text's errorDefault matches label's defaultColor (outline). The normal cursor follows the
     * text color, and only errorCursor uses errorContainer.
     */
    object LightColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = AppColors.outline,
            errorDefault = AppColors.outline,
            disabledDefault = AppColors.tertiary,
            focused = AppColors.secondary,
        ),
        text = TextAreaStateColor(
            defaultColor = AppColors.secondaryContainer,
            errorDefault = AppColors.outline,
            disabledDefault = AppColors.tertiary,
            focused = AppColors.secondary,
            cursor = AppColors.secondaryContainer,
            errorCursor = AppColors.errorContainer,
        ),
        option = TextAreaStateColor(
            defaultColor = AppColors.outline,
            disabledDefault = AppColors.tertiary
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = AppColors.outline,
            disabledDefault = AppColors.tertiary
        ),
    )

    /**
     * This is the only variant that sets readOnly. Label uses ColorPalette.secondary for both
     * readOnly and errorReadOnly, so a read-only label looks the same with or without an error.
     */
    object ElevatedColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = ColorPalette.inversePrimary,
            errorDefault = ColorPalette.inversePrimary,
            disabledDefault = ColorPalette.surfaceVariant,
            readOnly = ColorPalette.secondary,
            errorReadOnly = ColorPalette.secondary,
        ),
        text = TextAreaStateColor(
            defaultColor = ColorPalette.onSecondaryContainer,
            errorDefault = ColorPalette.error,
            disabledDefault = ColorPalette.surfaceVariant,
            cursor = ColorPalette.onSecondaryContainer,
            errorCursor = ColorPalette.error,
        ),
        option = TextAreaStateColor(
            defaultColor = ColorPalette.inversePrimary,
            disabledDefault = ColorPalette.surfaceVariant,
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = ColorPalette.inversePrimary,
            disabledDefault = ColorPalette.surfaceVariant,
        ),
    )
}
