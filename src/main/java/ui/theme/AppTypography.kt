/*
 * Defines the app's text styles as top-level TextStyle values on one font family with three
 * weights, then exposes them in two ways. createTypography places fifteen of them into a Material
 * 3 Typography. The AppTypography object returns each style by name, including the four
 * Normal-weight Emphasized styles and headlineLarge2, which Typography only sees as bodySmall.
 * Both paths read the same values, so editing a style here changes every place it is used.
 */
package ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.resources4.R

// Set of Material typography styles to start with

private val fontFamily =
    FontFamily(
        Font(resId = R.font.regular, weight = FontWeight.Normal),
        Font(resId = R.font.semibold, weight = FontWeight.SemiBold),
        Font(resId = R.font.medium, weight = FontWeight.Medium),
    )

/**
 * Every style in this file sets color to onBackground and includeFontPadding to true, so text
 * keeps the font's extra top and bottom padding unless a caller overrides it. The fontFamily above
 * picks its font by weight, so Normal, Medium and SemiBold each load their own resource.
 */
val displayLarge = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 28.sp,
    lineHeight = 32.sp,
    letterSpacing = 0.sp,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

val displayMedium = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 24.sp,
    lineHeight = 30.sp,
    letterSpacing = 0.sp,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

/**
 * Same size and line height as displayMedium, but with em spacing, which scales with font size:
 * 0.3.em at 24.sp gives 7.2.sp between letters.
 */
val displaySmall = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 24.sp,
    lineHeight = 30.sp,
    letterSpacing = 0.3.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

val headlineLarge = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 18.sp,
    lineHeight = 24.sp,
    letterSpacing = 0.sp,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)


val headlineMedium = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    lineHeight = 22.sp,
    letterSpacing = 0.15.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

/**
 * Differs from headlineMedium only in letter spacing: 0.2.em at 16.sp is 3.2.sp, against 2.4.sp
 * there.
 */
val headlineSmall = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    lineHeight = 22.sp,
    letterSpacing = 0.2.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

val titleLarge = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.11.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

/**
 * letterSpacing is left unspecified, so when this style is merged over another style, that style's
 * spacing is kept.
 */
val titleMedium = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    lineHeight = 20.sp,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

val titleSmall = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 14.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.15.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)


val labelLarge = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.15.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

val labelMedium = TextStyle(
    fontWeight = FontWeight.SemiBold,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.15.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

val labelSmall = TextStyle(
    fontWeight = FontWeight.SemiBold,
    fontSize = 10.sp,
    lineHeight = 14.sp,
    letterSpacing = 0.13.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)


/**
 * Goes into the Typography as bodySmall. headlineEmphasized repeats its size, line height and
 * spacing at Normal weight.
 */
val headlineLarge2 = TextStyle(
    fontWeight = FontWeight.SemiBold,
    fontSize = 14.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.15.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

/**
 * Points to the same TextStyle instance as displayMedium, so the Typography's bodyLarge is 24.sp
 * Medium text with 30.sp lines.
 */
val bodyLarge = displayMedium

/**
 * Uses headlineSmall's size, line height and spacing at SemiBold; displayEmphasized below is the
 * same at Normal weight.
 */
val bodyMedium=TextStyle(
    fontWeight = FontWeight.SemiBold,
    fontSize = 16.sp,
    lineHeight = 22.sp,
    letterSpacing = 0.2.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

val displayEmphasized=TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    lineHeight = 22.sp,
    letterSpacing = 0.2.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

val headlineEmphasized =TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.15.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

/**
 * titleEmphasized and bodyEmphasized are Normal-weight copies of labelLarge and labelSmall. None
 * of the four Emphasized styles goes into the Typography, so code reaches them only by name or
 * through AppTypography.
 */
val titleEmphasized = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.15.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

val bodyEmphasized=TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 10.sp,
    lineHeight = 14.sp,
    letterSpacing = 0.13.em,
    color = onBackground,
    fontFamily = fontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)


/**
 * Builds a new Typography on each call from the shared style values, filling fifteen slots.
 * bodySmall takes headlineLarge2 because this file has no style named bodySmall.
 */
fun createTypography(): Typography {
    return Typography(
        displayLarge = displayLarge,
        displayMedium =displayMedium,
        displaySmall = displaySmall,
        headlineLarge = headlineLarge,
        headlineMedium = headlineMedium,
        headlineSmall =headlineSmall,
        titleLarge = titleLarge,
        titleMedium = titleMedium,
        titleSmall = titleSmall,
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        bodySmall =headlineLarge2,
        labelLarge = labelLarge,
        labelMedium = labelMedium,
        labelSmall = labelSmall,

        )

}

/**
 * The styles above by name, for theme objects built outside a MaterialTheme.
 */
object AppTypography {
    /**
     * Each getter reads the top-level value on access, so it returns the same TextStyle instance
     * the Typography holds for that role.
     */
    val displayLarge: TextStyle get() = ui.theme.displayLarge
    val displayMedium: TextStyle get() = ui.theme.displayMedium
    val displaySmall: TextStyle get() = ui.theme.displaySmall
    val headlineLarge: TextStyle get() = ui.theme.headlineLarge
    val headlineMedium: TextStyle get() = ui.theme.headlineMedium
    val headlineSmall: TextStyle get() = ui.theme.headlineSmall
    val titleLarge: TextStyle get() = ui.theme.titleLarge
    val titleMedium: TextStyle get() = ui.theme.titleMedium
    val titleSmall: TextStyle get() = ui.theme.titleSmall
    val bodyLarge: TextStyle get() = ui.theme.bodyLarge
    val bodyMedium: TextStyle get() = ui.theme.bodyMedium
    val labelLarge: TextStyle get() = ui.theme.labelLarge
    val labelMedium: TextStyle get() = ui.theme.labelMedium
    val labelSmall: TextStyle get() = ui.theme.labelSmall
    /**
     * AppTypography has no bodySmall property; this is the style createTypography uses for that
     * slot.
     */
    val headlineLarge2: TextStyle get() = ui.theme.headlineLarge2
    val displayEmphasized: TextStyle get() = ui.theme.displayEmphasized
    val headlineEmphasized: TextStyle get() = ui.theme.headlineEmphasized
    val titleEmphasized: TextStyle get() = ui.theme.titleEmphasized
    val bodyEmphasized: TextStyle get() = ui.theme.bodyEmphasized
}
