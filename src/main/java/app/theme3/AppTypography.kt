/*
 * Defines the app's text styles on a two-font family and packs them into a Material 3 Typography.
 * Each style is a val built once when the object initialises, and each takes its color from
 * AppColors. createTypography then places fifteen of them into the Material roles, while
 * bodyExtraSmall is reachable only as a field of this object.
 */
package app.theme3

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources4.ViewIds

object AppTypography {

    /**
     * Shorthand for the FontWeight constants. Like fontFamily, it must stay above the styles:
     * object properties initialise in declaration order, so a style built earlier would read null.
     */
    private val weights = FontWeight.Companion

    /**
     * Only Bold and Normal have their own font here. Styles asking for SemiBold (600) are resolved
     * by Compose's weight matching, which tries heavier fonts first for weights above 500, so they
     * get the Bold heading font.
     */
    private val fontFamily = FontFamily(
        Font(
            resId = ViewIds.headingFont,
            weights.Bold
        ),
        Font(
            resId = ViewIds.bodyFont,
            weights.Normal
        )
    )

    /**
     * The only style colored white; the rest use secondary. Every style keeps includeFontPadding
     * true, so the platform's extra font padding stays around the text.
     */
    val displayLarge = TextStyle(
        color = AppColors.white,
        fontSize = 28.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 32.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val displayMedium = TextStyle(
        color = AppColors.secondary,
        fontSize = 24.sp,
        fontWeight = weights.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 28.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val displaySmall = TextStyle(
        color = AppColors.secondary,
        fontSize = 22.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 30.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val headlineLarge = TextStyle(
        color = AppColors.secondary,
        fontSize = 18.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    /**
     * Same values as titleMedium, but they are separate vals, so changing one leaves the other as
     * it is.
     */
    val headlineMedium: TextStyle = TextStyle(
        color = AppColors.secondary,
        fontSize = 16.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val headlineSmall = TextStyle(
        color = AppColors.secondary,
        fontSize = 14.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    /**
     * At 22sp with a 30sp line height, this is larger than every headline style; it matches
     * displaySmall except for the SemiBold weight.
     */
    val bodyLarge = TextStyle(
        color = AppColors.secondary,
        fontSize = 22.sp,
        fontWeight = weights.SemiBold,
        fontFamily = fontFamily,
        lineHeight = 30.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val bodyMedium = TextStyle(
        color = AppColors.secondary,
        fontSize = 16.sp,
        fontWeight = weights.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    /**
     * Not one of the Typography slots, so createTypography leaves it out.
     */
    val bodyExtraSmall: TextStyle = TextStyle(
        color = AppColors.secondary,
        fontSize = 10.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 14.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    val bodySmall = TextStyle(
        color = AppColors.secondary,
        fontSize = 14.sp,
        fontWeight = weights.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val titleMedium: TextStyle = TextStyle(
        color = AppColors.secondary,
        fontSize = 16.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val titleLarge: TextStyle = TextStyle(
        color = AppColors.secondary,
        fontSize = 18.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val titleSmall: TextStyle = TextStyle(
        color = AppColors.secondary,
        fontSize = 14.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val labelLarge: TextStyle = TextStyle(
        color = AppColors.secondary,
        fontSize = 12.sp,
        fontWeight = weights.Bold,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val labelMedium: TextStyle = TextStyle(
        color = AppColors.secondary,
        fontSize = 12.sp,
        fontWeight = weights.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    /**
     * Smallest of the Material slots at 10sp, the same size as bodyExtraSmall but with Normal
     * weight.
     */
    val labelSmall: TextStyle = TextStyle(
        color = AppColors.secondary,
        fontSize = 10.sp,
        fontWeight = weights.Normal,
        fontFamily = fontFamily,
        lineHeight = 14.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    /**
     * Returns a new Typography on each call but wraps the same TextStyle objects each time.
     */
    fun createTypography(): Typography {
        return Typography(
            displayLarge = displayLarge,
            displayMedium = displayMedium,
            displaySmall = displaySmall,
            headlineLarge = headlineLarge,
            headlineMedium = headlineMedium,
            headlineSmall = headlineSmall,
            titleLarge = titleLarge,
            titleMedium = titleMedium,
            titleSmall = titleSmall,
            bodyLarge = bodyLarge,
            bodyMedium = bodyMedium,
            bodySmall = bodySmall,
            labelLarge = labelLarge,
            labelMedium = labelMedium,
            labelSmall = labelSmall
        )
    }
}
