/*
 * Defines the app's colour palette as ARGB constants, gives the roles of lightColorScheme their
 * own names, and builds the Material 3 ColorScheme from the palette. Many palette names share one
 * value, but each is its own val, so changing one leaves its twins alone. The role aliases and
 * lightColorScheme set the same pairs separately, so a colour changed in one place must also be
 * changed in the other.
 */
package designsystem.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB, and the leading FF makes every colour here fully opaque except scrim.
 */
val primary = Color(0xFFD81E05)
/**
 * Private, so callers reach it only through the scheme's primaryContainer; redDark holds the same
 * value.
 */
private val primaryContainer = Color(0xFFAC1804)
val secondary = Color(0xFF4B5B6B)
val silver = Color(0xFFB7BDC4)
val background = Color(0xFFF5F7F8)
val surface = Color(0xFFF1F3F5)
val surfaceVariant = Color(0xFFCAD1D8)
val inverseSurface = Color(0xFF4B5B6B)
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
val green = Color(0xFF408236)
val greenLight = Color(0xFFECF4EF)
val error = Color(0xFF8C1E33)
val errorContainer = Color(0xFFFFE3E5)
val ink = Color(0xFF000000)
val yellowLight = Color(0xFFFFF6C6)
val slate = Color(0xFF4B5B6B)
val graphite = Color(0xFF4B5B6B)
val mist = Color(0xFFCAD1D8)
val cloud = Color(0xFFCAD1D8)
val navy = Color(0xFF05164D)
/**
 * The alpha byte 0x1A is 26 of 255, so this scrim is about 10% opaque.
 */
val scrim = Color(0x1A111417)
val leafGreen = Color(0xFF408236)
val greenDark = Color(0xFF014F30)
val blue = Color(0xFF264F87)
val redDark = Color(0xFFAC1804)
val charcoal = Color(0xFF4B5B6B)

// The roles of lightColorScheme by name, each the colour the scheme gives that role, for theme
// objects that read a role outside a MaterialTheme.
val onPrimary = white
val onPrimaryContainer = white
val inversePrimary = inverseSurface
val onSecondary = white
val secondaryContainer = surface
val onSecondaryContainer = black
val tertiary = secondary
val onTertiary = white
val tertiaryContainer = surfaceVariant
val onBackground = black
val onSurface = black
val onSurfaceVariant = black
val inverseOnSurface = white
val onError = white
val onErrorContainer = black
val outline = white
val outlineVariant = surfaceVariant

/**
 * Each call builds a new ColorScheme straight from the palette rather than through the aliases
 * above; surfaceTint reuses primary.
 */
internal fun lightColorScheme() = ColorScheme(
    primary = primary,
    onPrimary = white,
    primaryContainer = primaryContainer,
    onPrimaryContainer = white,
    inversePrimary = inverseSurface,
    secondary = secondary,
    onSecondary = white,
    secondaryContainer = surface,
    onSecondaryContainer = black,
    tertiary = secondary,
    onTertiary = white,
    tertiaryContainer = surfaceVariant,
    onTertiaryContainer = black,
    background = background,
    onBackground = black,
    surface = surface,
    onSurface = black,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = black,
    surfaceTint = primary,
    inverseSurface = inverseSurface,
    inverseOnSurface = white,
    error = error,
    onError = white,
    errorContainer = errorContainer,
    onErrorContainer = black,
    outline = white,
    outlineVariant = surfaceVariant,
    scrim = scrim
)
