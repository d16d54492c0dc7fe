package designsystem

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Holds one TextStyleSet per flavor, each taken from the Material typography of that flavor's
 * theme package. GroupAppTheme provides one of them through getLocalTypography.
 */
object TypographyHolder {

    val az: TextStyleSet = aztheme.AzMaterialTypography.toTextStyleSet()

    val lx: TextStyleSet = lxtheme.LxMaterialTypography.toTextStyleSet()

    val os: TextStyleSet = ostheme.OsMaterialTypography.toTextStyleSet()

    val sn: TextStyleSet = sntheme.SnMaterialTypography.toTextStyleSet()

    /**
     * Used for "lh" and every flavor without a set of its own.
     */
    val default: TextStyleSet = lhtheme.LhMaterialTypography.toTextStyleSet()

    // Reads outside any provider get the default set.
    private val LocalTypography = staticCompositionLocalOf { default }

    fun getLocalTypography(): ProvidableCompositionLocal<TextStyleSet> = LocalTypography

    private fun Typography.toTextStyleSet() = TextStyleSet(
        displayLarge = displayLarge,
        displayMedium = displayMedium,
        displaySmall = displaySmall,
        headlineLarge = headlineLarge,
        headlineMedium = headlineMedium,
        headlineSmall = headlineSmall,
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        bodySmall = bodySmall,
        titleSmall = titleSmall,
        labelMedium = labelMedium,
        labelLarge = labelLarge,
        labelSmall = labelSmall,
        titleLarge = titleLarge,
    )
}
