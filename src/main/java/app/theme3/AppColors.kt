/*
 * Holds the app's fixed ARGB color values and turns them into a Material 3 ColorScheme.
 * createColorScheme assigns roles by picking among these values rather than by matching names, so
 * several vals feed a role with a different name and some feed no role at all.
 */
package app.theme3

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Silences unused-member warnings for this object's declarations.
 */
@Suppress("unused")
object AppColors {
    val primary: Color = Color(0xFF0171CF)
    val primaryContainer:Color = Color(0xFF0187F4)
    val secondary: Color = Color(0xFF0C2340)
    val secondaryContainer:Color = Color(0xFF5569AE)

    val tertiary: Color = Color(0xFFCCCCCC)

    val background: Color = Color(0xFFF5F5F5)
    val surface: Color = Color(0xFFEBEBEB)
    val surfaceVariant: Color = Color(0xFFDCDCDC)

    val outlineVariant: Color = Color(0xFFCCCCCC)
    val outline: Color = Color(0xFF666666)

    val white: Color = Color(0xFFFFFFFF)
    val black: Color = Color(0xFF000000)
    val error: Color = Color(0xFF417505)
    /**
     * The scheme's error role takes this value, not the error val above.
     */
    val errorContainer: Color = Color(0xFFC00808)
    val warning: Color = Color(0xFFFFA500)


    val primaryDark:Color = Color(0xFF0171CF)


    val onPrimary = Color(0xFF0171CF)
    val onSecondary =Color(0xFF0171CF)
    val onBackground = Color(0xFFF5F5F5)
    val onError = Color(0xFFFFF9F2)
    /**
     * Alpha 0x33 is 51 of 255, about 20% opaque black; createColorScheme uses it as the scrim.
     */
    val onSurfaceVariant = Color(0x33000000)
    val onSurface = Color(0xFF4C6E48)

    val inverseSurface = Color(0xFF2C5744)
    val inverseOnSurface = Color(0xFF47616C)
    val scrim = Color(0xFFA54A4A)
    val shadow = Color(0xFF666666)



    /**
     * Builds a new ColorScheme on each call. Content roles such as onPrimary, onSurface and
     * onError take white or black, not the vals of the same name. The onError val instead fills
     * the errorContainer role, and inverseSurface takes outlineVariant.
     */
    fun createColorScheme():ColorScheme {
        return ColorScheme(
            primary = primary,
            onPrimary = white,
            primaryContainer = primaryContainer,
            onPrimaryContainer = white,
            inversePrimary = outline,

            secondary = secondary,
            onSecondary = white,
            secondaryContainer = surface,
            onSecondaryContainer = black,

            tertiary = secondaryContainer,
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
            inverseSurface = outlineVariant,
            inverseOnSurface = white,

            error = errorContainer,
            onError = white,
            errorContainer = onError,
            onErrorContainer = black,

            outline = outline,
            outlineVariant = outlineVariant,
            scrim = onSurfaceVariant,
            )
    }
}
