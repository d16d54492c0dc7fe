/*
 * Holds five palettes of text-field colours, one per flavor, each built from that flavor's theme
 * tokens. In every palette, each part of the field (text, label, placeholder, trailing label and
 * border) gets a StateColors set, and the field uses the colour of the state it is in. The
 * companion properties are getters, so each read builds a new instance from the current token
 * values.
 */
package textfield

import androidx.compose.ui.graphics.Color
import app.calvizo.ColorPalette
import app.theme3.AppColors
import designsystem.theme.OsColors
import lhtheme.LhColors
import ui.theme.ThemeColors

/**
 * The colours of a text field's parts per state, one set per flavor. [StateColors.accent] is the
 * cursor colour, [StateColors.errorAccent] the cursor colour in error.
 */
data class GroupAppTextFieldColors(
    val text: StateColors,
    val label: StateColors,
    val placeholder: StateColors,
    val trailingLabel: StateColors,
    val border: StateColors,
) {
    /**
     * Unset states fall back along a chain: focused and error fall back to normal, accent to
     * focused, and errorAccent to error. For example, StateColors(normal = A, disabled = B, error
     * = C) gives focused A, accent A and errorAccent C.
     */
    data class StateColors(
        val normal: Color,
        val disabled: Color,
        val focused: Color = normal,
        val error: Color = normal,
        val accent: Color = focused,
        val errorAccent: Color = error,
    )

    /**
     * Each palette sets an accent only on text. Its cursor therefore takes that colour outside
     * error and the error colour in error. Placeholder and trailing label keep their normal colour
     * when focused or in error.
     */
    companion object {
        /**
         * Text, label, placeholder and border all share one disabled colour here.
         */
        val Az: GroupAppTextFieldColors
            get() = GroupAppTextFieldColors(
                text = StateColors(normal = AppColors.secondaryContainer, disabled = AppColors.surfaceVariant, error = AppColors.errorContainer, accent = AppColors.secondary),
                label = StateColors(normal = AppColors.outline, disabled = AppColors.surfaceVariant, focused = AppColors.secondary, error = AppColors.errorContainer),
                placeholder = StateColors(normal = AppColors.outline, disabled = AppColors.surfaceVariant),
                trailingLabel = StateColors(normal = AppColors.outline, disabled = AppColors.surfaceVariant),
                border = StateColors(normal = AppColors.outlineVariant, disabled = AppColors.surfaceVariant, focused = AppColors.secondary, error = AppColors.errorContainer),
            )

        /**
         * Unlike the other parts, this border has its own disabled token, different from the one
         * used for the text and labels.
         */
        val Lh: GroupAppTextFieldColors
            get() = GroupAppTextFieldColors(
                text = StateColors(normal = LhColors.content, disabled = LhColors.contentDisabled, error = LhColors.error, accent = LhColors.primary),
                label = StateColors(normal = LhColors.secondaryText, disabled = LhColors.contentDisabled, focused = LhColors.primary, error = LhColors.error),
                placeholder = StateColors(normal = LhColors.secondaryText, disabled = LhColors.contentDisabled),
                trailingLabel = StateColors(normal = LhColors.secondaryText, disabled = LhColors.contentDisabled),
                border = StateColors(normal = LhColors.outline, disabled = LhColors.disabled, focused = LhColors.primary, error = LhColors.error),
            )

        /**
         * The focused label takes the text's normal colour. The border's normal and disabled
         * colours are the same, so a disabled field's border looks unchanged.
         */
        val Lx: GroupAppTextFieldColors
            get() = GroupAppTextFieldColors(
                text = StateColors(normal = ThemeColors.onBackground, disabled = ThemeColors.surface, error = ThemeColors.error, accent = ThemeColors.primary),
                label = StateColors(normal = ThemeColors.secondary, disabled = ThemeColors.surface, focused = ThemeColors.onBackground, error = ThemeColors.error),
                placeholder = StateColors(normal = ThemeColors.secondary, disabled = ThemeColors.surface),
                trailingLabel = StateColors(normal = ThemeColors.secondary, disabled = ThemeColors.surface),
                border = StateColors(normal = ThemeColors.surface, disabled = ThemeColors.surface, focused = ThemeColors.outline, error = ThemeColors.error),
            )

        /**
         * The border's normal colour matches the normal colour of the label and the placeholder.
         */
        val Os: GroupAppTextFieldColors
            get() = GroupAppTextFieldColors(
                text = StateColors(normal = OsColors.onSecondaryContainer, disabled = OsColors.inversePrimary, error = OsColors.error, accent = OsColors.primary),
                label = StateColors(normal = OsColors.secondary, disabled = OsColors.inversePrimary, focused = OsColors.primary, error = OsColors.error),
                placeholder = StateColors(normal = OsColors.secondary, disabled = OsColors.inversePrimary),
                trailingLabel = StateColors(normal = OsColors.secondary, disabled = OsColors.inversePrimary),
                border = StateColors(normal = OsColors.secondary, disabled = OsColors.inversePrimary, focused = OsColors.primary, error = OsColors.error),
            )

        /**
         * The focused label and the focused border take the text's normal colour, while the
         * unfocused border uses a different token from the label.
         */
        val Sn: GroupAppTextFieldColors
            get() = GroupAppTextFieldColors(
                text = StateColors(normal = ColorPalette.tertiaryContainerTone, disabled = ColorPalette.surfaceVariant, error = ColorPalette.error, accent = ColorPalette.primary),
                label = StateColors(normal = ColorPalette.inversePrimary, disabled = ColorPalette.surfaceVariant, focused = ColorPalette.tertiaryContainerTone, error = ColorPalette.error),
                placeholder = StateColors(normal = ColorPalette.inversePrimary, disabled = ColorPalette.surfaceVariant),
                trailingLabel = StateColors(normal = ColorPalette.inversePrimary, disabled = ColorPalette.surfaceVariant),
                border = StateColors(normal = ColorPalette.onSecondary, disabled = ColorPalette.surfaceVariant, focused = ColorPalette.tertiaryContainerTone, error = ColorPalette.error),
            )
    }
}
