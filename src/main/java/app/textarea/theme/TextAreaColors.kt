package app.textarea.theme

import app.theme3.AppColors
import brandtheme.BrandColors
import designsystem.theme.ColorsKt
import app.calvizo.ColorPalette
import ui.theme.ThemeColors

/**
 * Color scheme base object. Concrete color variations are provided via subclasses.
 */
open class TextAreaColors(val label: TextAreaStateColor, val text: TextAreaStateColor, val option: TextAreaStateColor, val placeHolder: TextAreaStateColor) {
    /**
     * Only label and text set focused here. Option and placeHolder take focused and readOnly from
     * defaultColor, and errorDefault from the TextAreaStateColor default. Text shows errors in
     * mutedText with a separate error cursor.
     */
    object DarkColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = BrandColors.mutedText(),
            errorDefault = BrandColors.mutedText(),
            disabledDefault = BrandColors.disabled(),
            focused = BrandColors.focus(),
        ),
        text = TextAreaStateColor(
            defaultColor = BrandColors.primaryText(),
            errorDefault = BrandColors.mutedText(),
            disabledDefault = BrandColors.disabled(),
            focused = BrandColors.focus(),
            cursor = BrandColors.primaryText(),
            errorCursor = BrandColors.error()
        ),
        option = TextAreaStateColor(
            defaultColor = BrandColors.mutedText(),
            disabledDefault = BrandColors.disabled(),
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = BrandColors.mutedText(),
            disabledDefault = BrandColors.disabled(),
        ),
    )


    /**
     * Sets no focused or errorCursor, so focus keeps defaultColor and errorCursor equals cursor.
     * In text, errorDefault equals defaultColor, so the error state leaves the text color
     * unchanged.
     */
    object CompactColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = ThemeColors.mutedText(),
            errorDefault = ThemeColors.mutedText(),
            disabledDefault = ThemeColors.disabled(),
        ),
        text = TextAreaStateColor(
            defaultColor = ThemeColors.primaryText(),
            errorDefault = ThemeColors.primaryText(),
            disabledDefault = ThemeColors.disabled(),
            cursor = ThemeColors.primaryText(),
        ),
        option = TextAreaStateColor(
            defaultColor = ThemeColors.mutedText(),
            disabledDefault = ThemeColors.disabled(),
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = ThemeColors.mutedText(),
            disabledDefault = ThemeColors.disabled(),
        ),
    )


    /**
     * Label sets errorFocused, errorFilled and errorReadOnly to the same value as errorDefault,
     * which they would take anyway. Label readOnly falls back to defaultColor, and every part uses
     * getPrimary when disabled.
     */
    object OutlinedColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = ColorsKt.getOutlineVariant(),
            errorDefault = ColorsKt.getOutlineVariant(),
            disabledDefault = ColorsKt.getPrimary(),
            errorFocused = ColorsKt.getOutlineVariant(),
            errorFilled = ColorsKt.getOutlineVariant(),
            errorReadOnly = ColorsKt.getOutlineVariant(),
        ),
        text = TextAreaStateColor(
            defaultColor = ColorsKt.getOnSecondary(),
            errorDefault = ColorsKt.getSecondaryContainer(),
            disabledDefault = ColorsKt.getPrimary(),
            cursor = ColorsKt.getOnSecondary(),
            errorCursor = ColorsKt.getSecondaryContainer(),
        ),
        option = TextAreaStateColor(
            defaultColor = ColorsKt.getInversePrimary(),
            disabledDefault = ColorsKt.getPrimary(),
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = ColorsKt.getOutlineVariant(),
            disabledDefault = ColorsKt.getPrimary(),
        ),
    )

    /**
     * Text's errorDefault matches label's defaultColor (getOutline). The normal cursor follows the
     * text color, and only errorCursor uses getErrorContainer.
     */
    object LightColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = AppColors.getOutline(),
            errorDefault = AppColors.getOutline(),
            disabledDefault = AppColors.getTertiary(),
            focused = AppColors.getSecondary(),
        ),
        text = TextAreaStateColor(
            defaultColor = AppColors.getSecondaryContainer(),
            errorDefault = AppColors.getOutline(),
            disabledDefault = AppColors.getTertiary(),
            focused = AppColors.getSecondary(),
            cursor = AppColors.getSecondaryContainer(),
            errorCursor = AppColors.getErrorContainer(),
        ),
        option = TextAreaStateColor(
            defaultColor = AppColors.getOutline(),
            disabledDefault = AppColors.getTertiary()
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = AppColors.getOutline(),
            disabledDefault = AppColors.getTertiary()
        ),
    )

    /**
     * This is the only variant that sets readOnly. Label uses ColorPalette.readOnly() for both
     * readOnly and errorReadOnly, so a read-only label looks the same with or without an error.
     */
    object ElevatedColors : TextAreaColors(
        label = TextAreaStateColor(
            defaultColor = ColorPalette.mutedText(),
            errorDefault = ColorPalette.mutedText(),
            disabledDefault = ColorPalette.disabled(),
            readOnly = ColorPalette.readOnly(),
            errorReadOnly = ColorPalette.readOnly(),
        ),
        text = TextAreaStateColor(
            defaultColor = ColorPalette.primaryText(),
            errorDefault = ColorPalette.error(),
            disabledDefault = ColorPalette.disabled(),
            cursor = ColorPalette.primaryText(),
            errorCursor = ColorPalette.error(),
        ),
        option = TextAreaStateColor(
            defaultColor = ColorPalette.mutedText(),
            disabledDefault = ColorPalette.disabled(),
        ),
        placeHolder = TextAreaStateColor(
            defaultColor = ColorPalette.mutedText(),
            disabledDefault = ColorPalette.disabled(),
        ),
    )
}
