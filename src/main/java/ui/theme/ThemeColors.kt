/*
 * Declares the app palette as top-level ARGB colors and builds a subset of them into a Material 3
 * ColorScheme. createColorScheme assigns each role a palette value, and the ThemeColors object
 * builds that scheme once and returns its roles by name. onBackground also colors every style in
 * AppTypography.kt, so changing it changes the default text color too.
 */
package ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * red holds the same value, but the two are separate values: editing one leaves the other
 * unchanged.
 */
val primary = Color(0xFFCC0000)
val primaryContainer =  Color(0xFF990000)
val secondary = Color(0xFF6F6660)
val secondaryContainer =  Color(0xFF554E49)
val lightGrey = Color(0xFFE6E6E6)
val background = Color(0xFFF2F2F2)
val surface = Color(0xFFCCCCCC)
val surfaceVariant =Color(0xFFC6C6C6)
/**
 * mediumGrey has the same value, and the scheme also uses this grey for inverseSurface.
 */
val inversePrimary = Color(0xFF929292)
val onPrimary = Color(0xFFFFFFFF)
/**
 * nearBlack has the same value; the text styles and several scheme roles read onBackground, not
 * nearBlack.
 */
val onBackground = Color(0xFF101010)
val red = Color(0xFFCC0000)
val nearBlack = Color(0xFF101010)
val error =Color(0xFFAB3B35)
val errorContainer = Color(0xFFF8DED6)
val green = Color(0xFF4A8200)
val paleOlive = Color(0xFFD6DBBA)
val lightBlue = Color(0xFFC5D8E2)
/**
 * Same value as lightBlue.
 */
val paleBlue = Color(0xFFC5D8E2)
val paleYellow = Color(0xFFFEEEA4)
/**
 * The top byte, 0x4C, is the alpha: 76 of 255, so this black is about 30% opaque.
 */
val scrim = Color(0x4C000000)
val tertiary = Color(0xFF677861)
val darkTeal = Color(0xFF205850)
val darkBlue = Color(0xFF224358)
val mutedRed = Color(0xFF9C4043)
val mediumGrey = Color(0xFF929292)
val sand = Color(0xFFDDBB88)


/**
 * Returns a new ColorScheme on each call. Content roles over primary, secondary, tertiary, error
 * and the primary and secondary containers use onPrimary. Content roles over background, surface,
 * surfaceVariant and the tertiary and error containers use onBackground.
 */
fun createColorScheme(): ColorScheme {
    return ColorScheme(
        primary = primary,
        onPrimary = onPrimary,
        primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimary,
        inversePrimary = inversePrimary,
        secondary = secondary,
        onSecondary = onPrimary,
        secondaryContainer = secondaryContainer,
        onSecondaryContainer = onPrimary,
        tertiary = tertiary,
        onTertiary = onPrimary,
        tertiaryContainer = surfaceVariant,
        onTertiaryContainer = onBackground,
        background = background,
        onBackground = onBackground,
        surface = surface,
        onSurface = onBackground,
        surfaceVariant = surfaceVariant,
        onSurfaceVariant = onBackground,
        surfaceTint = primary,
        inverseSurface = inversePrimary,
        inverseOnSurface = onPrimary,
        error = error,
        onError = onPrimary,
        errorContainer = errorContainer,
        onErrorContainer = onBackground,
        outline = secondary,
        outlineVariant = surfaceVariant,
        scrim = scrim,
    )
}

/**
 * The roles of createColorScheme by name, for theme objects built outside a MaterialTheme.
 */
object ThemeColors {
    /**
     * Created once, on first access to ThemeColors. The getters below only read from it, so they
     * always match what createColorScheme returns.
     */
    private val scheme = createColorScheme()

    val primary: Color get() = scheme.primary
    val onPrimary: Color get() = scheme.onPrimary
    val primaryContainer: Color get() = scheme.primaryContainer
    val onPrimaryContainer: Color get() = scheme.onPrimaryContainer
    val inversePrimary: Color get() = scheme.inversePrimary
    val secondary: Color get() = scheme.secondary
    val onSecondary: Color get() = scheme.onSecondary
    val secondaryContainer: Color get() = scheme.secondaryContainer
    val onSecondaryContainer: Color get() = scheme.onSecondaryContainer
    val tertiary: Color get() = scheme.tertiary
    val onTertiary: Color get() = scheme.onTertiary
    val tertiaryContainer: Color get() = scheme.tertiaryContainer
    val onTertiaryContainer: Color get() = scheme.onTertiaryContainer
    val background: Color get() = scheme.background
    val onBackground: Color get() = scheme.onBackground
    val surface: Color get() = scheme.surface
    val onSurface: Color get() = scheme.onSurface
    val surfaceVariant: Color get() = scheme.surfaceVariant
    val onSurfaceVariant: Color get() = scheme.onSurfaceVariant
    val inverseSurface: Color get() = scheme.inverseSurface
    val inverseOnSurface: Color get() = scheme.inverseOnSurface
    val error: Color get() = scheme.error
    val onError: Color get() = scheme.onError
    val errorContainer: Color get() = scheme.errorContainer
    val onErrorContainer: Color get() = scheme.onErrorContainer
    val outline: Color get() = scheme.outline
    val outlineVariant: Color get() = scheme.outlineVariant
    val scrim: Color get() = scheme.scrim
}
