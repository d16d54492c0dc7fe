/*
 * Builds one fixed set of fourteen text styles for each flavor (az, lh, lx, os, sn) by copying the
 * matching properties from aztheme, lhtheme, lxtheme, ostheme and sntheme, and exposes each set
 * through a read-only getter. GroupAppTheme picks one set by flavor and provides it through the
 * composition local returned by getLocalColorScheme, and composables read the chosen styles from
 * that local. Where nothing has been provided, the local falls back to a set built entirely from
 * TextStyle.Default.
 */
package designsystem

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

object AppColorSchemes {

    /**
     * The sets are created once, when the object is first accessed, and are shared by every
     * caller. All five sets and the fallback fill the same fourteen slots in the same order.
     */
    private val AzColorScheme = TextStyleSet(
        displayLarge = aztheme.displayLarge,
        displayMedium = aztheme.displayMedium,
        displaySmall = aztheme.displaySmall,
        headlineLarge = aztheme.headlineLarge,
        headlineMedium = aztheme.headlineMedium,
        headlineSmall = aztheme.headlineSmall,
        bodyLarge = aztheme.bodyLarge,
        bodyMedium = aztheme.bodyMedium,
        bodySmall = aztheme.bodySmall,
        titleSmall = aztheme.titleSmall,
        labelMedium = aztheme.labelMedium,
        labelLarge = aztheme.labelLarge,
        labelSmall = aztheme.labelSmall,
        titleLarge = aztheme.titleLarge
    )

    /**
     * GroupAppTheme returns this set for "lh" and for any flavor it does not match.
     */
    private val LhColorScheme = TextStyleSet(
        displayLarge = lhtheme.displayLarge,
        displayMedium = lhtheme.displayMedium,
        displaySmall = lhtheme.displaySmall,
        headlineLarge = lhtheme.headlineLarge,
        headlineMedium = lhtheme.headlineMedium,
        headlineSmall = lhtheme.headlineSmall,
        bodyLarge = lhtheme.bodyLarge,
        bodyMedium = lhtheme.bodyMedium,
        bodySmall = lhtheme.bodySmall,
        titleSmall = lhtheme.titleSmall,
        labelMedium = lhtheme.labelMedium,
        labelLarge = lhtheme.labelLarge,
        labelSmall = lhtheme.labelSmall,
        titleLarge = lhtheme.titleLarge
    )

    private val LxColorScheme = TextStyleSet(
        displayLarge = lxtheme.displayLarge,
        displayMedium = lxtheme.displayMedium,
        displaySmall = lxtheme.displaySmall,
        headlineLarge = lxtheme.headlineLarge,
        headlineMedium = lxtheme.headlineMedium,
        headlineSmall = lxtheme.headlineSmall,
        bodyLarge = lxtheme.bodyLarge,
        bodyMedium = lxtheme.bodyMedium,
        bodySmall = lxtheme.bodySmall,
        titleSmall = lxtheme.titleSmall,
        labelMedium = lxtheme.labelMedium,
        labelLarge = lxtheme.labelLarge,
        labelSmall = lxtheme.labelSmall,
        titleLarge = lxtheme.titleLarge
    )

    private val OsColorScheme = TextStyleSet(
        displayLarge = ostheme.displayLarge,
        displayMedium = ostheme.displayMedium,
        displaySmall = ostheme.displaySmall,
        headlineLarge = ostheme.headlineLarge,
        headlineMedium = ostheme.headlineMedium,
        headlineSmall = ostheme.headlineSmall,
        bodyLarge = ostheme.bodyLarge,
        bodyMedium = ostheme.bodyMedium,
        bodySmall = ostheme.bodySmall,
        titleSmall = ostheme.titleSmall,
        labelMedium = ostheme.labelMedium,
        labelLarge = ostheme.labelLarge,
        labelSmall = ostheme.labelSmall,
        titleLarge = ostheme.titleLarge
    )

    private val SnColorScheme = TextStyleSet(
        displayLarge = sntheme.displayLarge,
        displayMedium = sntheme.displayMedium,
        displaySmall = sntheme.displaySmall,
        headlineLarge = sntheme.headlineLarge,
        headlineMedium = sntheme.headlineMedium,
        headlineSmall = sntheme.headlineSmall,
        bodyLarge = sntheme.bodyLarge,
        bodyMedium = sntheme.bodyMedium,
        bodySmall = sntheme.bodySmall,
        titleSmall = sntheme.titleSmall,
        labelMedium = sntheme.labelMedium,
        labelLarge = sntheme.labelLarge,
        labelSmall = sntheme.labelSmall,
        titleLarge = sntheme.titleLarge
    )

    /**
     * Static local: its default lambda runs only when the local is read with no provider above it,
     * and replacing the provided value recomposes the whole provided subtree rather than just the
     * composables that read it.
     */
    private val LocalColorScheme = staticCompositionLocalOf<TextStyleSet> { 
        buildDynamicColorScheme()
    }

    // Fallback when no theme provides text styles
    private fun buildDynamicColorScheme(): TextStyleSet {
        // Every slot gets TextStyle.Default, so text read from an unprovided local carries
        // Compose's default styling and nothing from any flavor.
        return TextStyleSet(
            displayLarge = TextStyle.Default,
            displayMedium = TextStyle.Default,
            displaySmall = TextStyle.Default,
            headlineLarge = TextStyle.Default,
            headlineMedium = TextStyle.Default,
            headlineSmall = TextStyle.Default,
            bodyLarge = TextStyle.Default,
            bodyMedium = TextStyle.Default,
            bodySmall = TextStyle.Default,
            titleSmall = TextStyle.Default,
            labelMedium = TextStyle.Default,
            labelLarge = TextStyle.Default,
            labelSmall = TextStyle.Default,
            titleLarge = TextStyle.Default
        )
    }


    /**
     * Each getter returns the same private instance on every read; no new set is built.
     */
    val az: TextStyleSet
        get() = AzColorScheme

    val lh: TextStyleSet
        get() = LhColorScheme

    val lx: TextStyleSet
        get() = LxColorScheme

    val os: TextStyleSet
        get() = OsColorScheme

    val sn: TextStyleSet
        get() = SnColorScheme

    /**
     * Exposes the private local so GroupAppTheme can provide a set and composables can read it
     * with .current.
     */
    fun getLocalColorScheme() = LocalColorScheme


}
