package designsystem

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Holds one colour scheme per flavor, each the Material colour scheme of that flavor's theme
 * package. GroupAppTheme provides one of them through getLocalColors.
 */
object ColorHolder {

    val az: ColorScheme = aztheme.AzMaterialColorScheme

    val lx: ColorScheme = lxtheme.LxMaterialColorScheme

    val os: ColorScheme = ostheme.OsMaterialColorScheme

    val sn: ColorScheme = sntheme.SnMaterialColorScheme

    /**
     * Used for "lh" and every flavor without a scheme of its own.
     */
    val default: ColorScheme = lhtheme.LhMaterialColorScheme

    // Reads outside any provider get the default scheme.
    private val LocalColors = staticCompositionLocalOf { default }

    fun getLocalColors(): ProvidableCompositionLocal<ColorScheme> = LocalColors
}
