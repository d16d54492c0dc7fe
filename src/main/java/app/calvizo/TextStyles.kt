/*
 * Builds one font family from two bundled fonts, defines a fixed set of text styles on it, and
 * hands them out as fields, getters and a Material Typography. Every style shares the same text
 * colour, the same family and PlatformTextStyle(true), which keeps the platform's font padding, so
 * changing one style leaves the others as they are. The object's values are set up in declaration
 * order on its first use, so the family exists before any style reads it. createTypography()
 * assigns the styles to Material roles whose names mostly differ from the style names.
 */
package app.calvizo

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resource.IntegerIds

/**
 * Material Typography text styles of the app.
 * These define the type scales used throughout the app for consistency.
 */
object TextStyles {
    // Custom font family built from the bundled font resources
    private val fontFamily = FontFamily(
        Font(IntegerIds.primaryFont, FontWeight.Medium),
        Font(IntegerIds.secondaryFont, FontWeight.Normal)
    )

    /**
     * The largest style here, at 26sp on a 32sp line. createTypography() gives it to the
     * displayLarge role, not to headlineLarge.
     */
    @JvmField val headlineLarge = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 26.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 32.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * This is the only 22sp style with Normal weight. The same instance also serves as bodyLarge
     * and fills the displayMedium role.
     */
    @JvmField val titleLarge = TextStyle(
        color = ColorPalette.onSecondaryContainer,
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 30.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * It has the same values as titleSmall but is a separate object. It is private and outside the
     * Typography, so getTitleMedium() is the only way to reach it.
     */
    private val titleMedium = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 30.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * Fills the displaySmall role in createTypography().
     */
    @JvmField val titleSmall = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 30.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * At 18sp on a 24sp line, it fills the headlineLarge role.
     */
    @JvmField val labelLarge = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * Fills the headlineMedium role. It differs from labelSmall only in its 22sp line height.
     */
    @JvmField val labelMedium = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * Fills the headlineSmall role. It has the same values as displayLarge and
     * displayMediumEmphasis but is a separate object from each.
     */
    @JvmField val labelSmall = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * This is the same instance as titleLarge, not a copy, so it must stay below titleLarge's
     * declaration. It fills the bodyLarge role.
     */
    private val bodyLarge = titleLarge

    private val bodyMedium = titleMedium

    /**
     * Fills the bodyMedium role in createTypography().
     */
    @JvmField val bodySmall = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * A 14sp Medium style that fills the titleMedium role.
     */
    @JvmField val displayLarge = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * The only Bold style here. The family declares just Medium and Normal fonts, so Compose's
     * weight matching decides which font renders it. It fills the labelLarge role.
     */
    @JvmField val displayMedium = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * Private, so it is reached through getDisplaySmall() and through the bodySmall role it fills.
     */
    private val displaySmall = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * Fills the titleSmall role in createTypography().
     */
    @JvmField val headlineMedium = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 18.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * At 12sp on a 16sp line, it fills the labelMedium role.
     */
    @JvmField val headlineSmall = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(true)
    )

    // Additional specialized text styles used in the app
    @JvmField val labelSmallEmphasis = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * The smallest style, at 10sp on a 14sp line. It fills the labelSmall role.
     */
    @JvmField val labelMediumEmphasis = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 14.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * Fills the titleLarge role. As a result, the Material titleLarge is 16sp while the titleLarge
     * field is 22sp.
     */
    private val bodyLargeEmphasis = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * It is outside the Typography, so callers reach it only through this field or
     * getBodyMediumEmphasis().
     */
    @JvmField val bodyMediumEmphasis = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(true)
    )

    private val bodySmallEmphasis = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * Emphasised running text (captions, messages, short notes): medium weight at body size.
     */
    @JvmField val displayMediumEmphasis = TextStyle(
        color = ColorPalette.onSecondaryContainer, // Primary text color
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(true)
    )

    /**
     * Builds the Material Typography from these text styles.
     */
    fun createTypography(): Typography {
        // Each of the 15 roles gets one style instance from this object, matched by the mapping
        // below rather than by name. For example, MaterialTheme.typography.displayLarge renders
        // 26sp Medium on a 32sp line, while labelSmall renders 10sp Normal.
        return Typography(
            displayLarge = headlineLarge,
            displayMedium = titleLarge,
            displaySmall = titleSmall,
            headlineLarge = labelLarge,
            headlineMedium = labelMedium,
            headlineSmall = labelSmall,
            titleLarge = bodyLargeEmphasis,
            titleMedium = displayLarge,
            titleSmall = headlineMedium,
            bodyLarge = bodyLarge,
            bodyMedium = bodySmall,
            bodySmall = displaySmall,
            labelLarge = displayMedium,
            labelMedium = headlineSmall,
            labelSmall = labelMediumEmphasis
        )
    }

    // Public accessors for specialized text styles
    fun getBodyLarge(): TextStyle = bodyLarge
    fun getLabelLarge(): TextStyle = labelLarge
    fun getLabelMediumEmphasis(): TextStyle = labelMediumEmphasis
    /**
     * The getters return the very instances held in the fields. For the private styles (bodyLarge,
     * displaySmall, titleMedium, bodyLargeEmphasis), a getter is the only way in from outside the
     * object.
     */
    fun getDisplaySmall(): TextStyle = displaySmall
    fun getBodyMediumEmphasis(): TextStyle = bodyMediumEmphasis
    fun getTitleMedium(): TextStyle = titleMedium
    fun getTitleLarge(): TextStyle = titleLarge
    fun getDisplayLarge(): TextStyle = displayLarge
    fun getLabelMedium(): TextStyle = labelMedium
    fun getLabelSmall(): TextStyle = labelSmall
    fun getTitleSmall(): TextStyle = titleSmall
    fun getBodySmall(): TextStyle = bodySmall
    fun getHeadlineLarge(): TextStyle = headlineLarge
    fun getHeadlineSmall(): TextStyle = headlineSmall
    fun getHeadlineMedium(): TextStyle = headlineMedium
    fun getDisplayMedium(): TextStyle = displayMedium
    fun getBodyLargeEmphasis(): TextStyle = bodyLargeEmphasis
    fun getLabelSmallEmphasis(): TextStyle = labelSmallEmphasis
}
