package lhtheme

import androidx.compose.ui.graphics.Color

/**
 * The roles of LhMaterialColorScheme by name, for theme objects built outside a MaterialTheme.
 */
object LhColors {
    val primary: Color get() = LhMaterialColorScheme.primary
    val onPrimary: Color get() = LhMaterialColorScheme.onPrimary
    val primaryContainer: Color get() = LhMaterialColorScheme.primaryContainer
    val onPrimaryContainer: Color get() = LhMaterialColorScheme.onPrimaryContainer
    val inversePrimary: Color get() = LhMaterialColorScheme.inversePrimary
    val secondary: Color get() = LhMaterialColorScheme.secondary
    val onSecondary: Color get() = LhMaterialColorScheme.onSecondary
    val secondaryContainer: Color get() = LhMaterialColorScheme.secondaryContainer
    val onSecondaryContainer: Color get() = LhMaterialColorScheme.onSecondaryContainer
    val tertiary: Color get() = LhMaterialColorScheme.tertiary
    val onTertiary: Color get() = LhMaterialColorScheme.onTertiary
    val tertiaryContainer: Color get() = LhMaterialColorScheme.tertiaryContainer
    val onTertiaryContainer: Color get() = LhMaterialColorScheme.onTertiaryContainer
    val background: Color get() = LhMaterialColorScheme.background
    val onBackground: Color get() = LhMaterialColorScheme.onBackground
    val surface: Color get() = LhMaterialColorScheme.surface
    val onSurface: Color get() = LhMaterialColorScheme.onSurface
    val surfaceVariant: Color get() = LhMaterialColorScheme.surfaceVariant
    val onSurfaceVariant: Color get() = LhMaterialColorScheme.onSurfaceVariant
    val inverseSurface: Color get() = LhMaterialColorScheme.inverseSurface
    val inverseOnSurface: Color get() = LhMaterialColorScheme.inverseOnSurface
    val error: Color get() = LhMaterialColorScheme.error
    val onError: Color get() = LhMaterialColorScheme.onError
    val errorContainer: Color get() = LhMaterialColorScheme.errorContainer
    val onErrorContainer: Color get() = LhMaterialColorScheme.onErrorContainer
    val outline: Color get() = LhMaterialColorScheme.outline
    val outlineVariant: Color get() = LhMaterialColorScheme.outlineVariant
    val scrim: Color get() = LhMaterialColorScheme.scrim

    // Brand tokens of the lh palette (app/theme/colors/ColorPaletteSecondary) beside the roles.
    val accent: Color = Color(0xFFFFAD00)
    val onAccent: Color = Color(0xFF05164D)
    val neutral: Color = Color(0xFFF5F5F5)
    val white: Color = Color(0xFFFFFFFF)
    val disabled: Color = Color(0xFFEBEBEB)
    val content: Color = Color(0xFF05164D)
    val defaultContent: Color = Color(0xFF05164D)
    val textPrimary: Color = Color(0xFF05164D)
    val secondaryText: Color = Color(0xFF666666)
    val success: Color = Color(0xFF417505)
    /** Text and icons on a disabled surface. */
    val contentDisabled: Color = Color(0xFF999999)
    /** Background of warning notices: the brand yellow. */
    val warning: Color = Color(0xFFFFAD00)
    /** Background of informational notices: the blue-grey of open states. */
    val info: Color = Color(0xFF506C82)

    // Levels of the waiting-time indicator, from the same palette's status and display colours.
    val colorLow: Color = Color(0xFF417505)
    val colorMedium: Color = Color(0xFFFFAD00)
    val colorFull: Color = Color(0xFFCC0000)
    val colorOpen: Color = Color(0xFF506C82)
    val colorClosed: Color = Color(0xFF999999)
    /** Shown while an image loads and when it fails. */
    val imagePlaceholder: Color = Color(0xFFEBEBEB)
    /** Tint of titles on the background: the primary colour. */
    val tint: Color get() = primary
    /** Tint of an offer box's close icon, as the other flavours' secondary colour. */
    val closeIconTint: Color get() = secondary
    /** Tint of the service card's lines and icons: the error role, as in the other flavours. */
    val cardTitleTint: Color get() = error
    /** Background of a popover, under its white title, message and action: the primary colour. */
    val popoverBackground: Color get() = primary
}
