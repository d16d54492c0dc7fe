package app.calvizo

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Color constants of the app and its static color scheme.
 */
object ColorPalette {
    /**
     * Values are packed ARGB in a Long because most exceed Int.MAX_VALUE; scrim fits in an Int and
     * uses the Int overload. Several names share one value (darkGrey, charcoal,
     * onSecondaryContainer; tertiaryContainer, linkBlue, actionBlue), so editing one leaves the
     * others unchanged.
     */
    val primary = Color(4293013521L)
    /**
     * Private, so it reaches callers only through appColorScheme(). That function passes every
     * argument by position, so argument order alone decides each role.
     */
    private val primaryContainer = Color(4294921775L)
    val tertiary = Color(4278201705L)
    val tertiaryContainer = Color(4280773574L)
    val secondary = Color(4285490784L)
    val lightGrey = Color(4291677645L)
    val crimson = Color(4293197867L)
    val navy = Color(4278853474L)
    val darkGrey = Color(4282071867L)
    val background = Color(4294506744L)
    val surface = Color(4293914607L)
    val surfaceVariant = Color(4290953922L)
    val inverseSurface = Color(4285690482L)
    val inversePrimary = Color(4283979864L)
    val white = Color(4294967295L)
    val onSecondaryContainer = Color(4282071867L)
    val darkGreen = Color(4278347821L)
    val green = Color(4283212878L)
    val paleGreen = Color(4294113268L)
    val paleMint = Color(4294310645L)
    val error = Color(4291822107L)
    val errorContainer = Color(4294767347L)
    val linkBlue = Color(4280773574L)
    val actionBlue = Color(4280773574L)
    val paleBlue = Color(4294244348L)
    val lightSurface = Color(4294177779L)
    val iceBlue = Color(4294244348L)
    val charcoal = Color(4282071867L)
    val cream = Color(4294966005L)

    // Semi-transparent dark overlay
    val scrim = Color(1077623611)
    val leafGreen = Color(4282417718L)
    val plum = Color(4285673582L)
    val steelBlue = Color(4280700807L)
    val alertRed = Color(4291568668L)
    val mediumGrey = Color(4283979864L)

    /**
     * Role names read by the themes, standing for the colours appColorScheme() gives those roles
     * (onSecondary is its seventh argument); the tone of the tertiary container is the container
     * colour itself, and surfaceContainer, which the scheme leaves to its default, is the surface.
     */
    val onSecondary = white
    val tertiaryContainerTone = tertiaryContainer
    val surfaceContainer = surface
    /** appColorScheme()'s eighth argument (the secondaryContainer role): the surface. */
    val secondaryContainer = surface
    /** The tone of the secondary container: the container colour itself, as tertiaryContainerTone. */
    val secondaryContainerTone = secondaryContainer
    /** The tone of the error container, on which placeholders sit. */
    val errorTone = errorContainer
    /** The tone of content on the primary colour. */
    val onPrimaryTone = white
    /** appColorScheme()'s outlineVariant and onSurfaceVariant roles (28th and 19th arguments). */
    val outlineVariantTone = surfaceVariant
    val onSurfaceVariantTone = onSecondaryContainer
    /** The fixed roles, which the scheme leaves to their defaults: light tertiary, dimmed primary. */
    val tertiaryFixed = paleBlue
    val primaryFixedDim = inversePrimary
    /** The fixed primary role, undimmed: the primary colour. */
    val primaryFixed = primary
    /** The tone of content on the primary container: appColorScheme()'s fourth argument. */
    val onPrimaryContainerTone = white
    /** The alternative background, the light surface. */
    val backgroundAlt = lightSurface
    /** appColorScheme()'s eleventh argument (the onTertiary role). */
    val onTertiary = white
    /** appColorScheme()'s onSurface role (17th argument); the tone of secondary is secondary itself, that of onError (24th) white. */
    val onSurface = onSecondaryContainer
    val secondaryTone = secondary
    val onErrorTone = white

    /**
     * Builds the app's static color scheme from the constants above.
     */
    fun appColorScheme(): ColorScheme = ColorScheme(
        primary,
        white,
        primaryContainer,
        white,
        inversePrimary,
        secondary,
        white,
        surface,
        onSecondaryContainer,
        tertiary,
        white,
        tertiaryContainer,
        white,
        background,
        onSecondaryContainer,
        surface,
        onSecondaryContainer,
        surfaceVariant,
        onSecondaryContainer,
        primary,
        inverseSurface,
        white,
        error,
        white,
        errorContainer,
        onSecondaryContainer,
        tertiary,
        surfaceVariant,
        scrim
    )
}
