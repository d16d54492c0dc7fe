/*
 * Loads the app's font resources into font families, defines the theme's text styles, and
 * assembles them into a Material 3 Typography. Each style fixes size, line height, weight, letter
 * spacing, colour and family, so a Text that uses one needs no further setup. defaultTypography
 * puts the styles in Material's slots, which is how themed components pick them up.
 */
package designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import designsystem.R

/**
 * fontVariant and fontMedium each hold one font at Font's default Normal weight, so the styles
 * built on them set FontWeight.Normal.
 */
private val fontVariant = FontFamily(Font(R.font.variant))
private val fontMedium = FontFamily(Font(R.font.variant_medium))
/**
 * One family with three weights: a style's fontWeight picks which resource draws, so Bold, Medium
 * and Normal each get their own file.
 */
private val defaultFontFamily = FontFamily(Font(R.font.bold, FontWeight.Bold),
    Font(R.font.medium, FontWeight.Medium),
    Font(R.font.regular, FontWeight.Normal))

// Set of Material typography styles to start with
val displayLarge = TextStyle(
    fontSize = 28.sp,
    lineHeight = 32.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.3.sp,
    color = black,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
    fontFamily = defaultFontFamily
)
/**
 * displayMedium and displaySmall differ only in weight, Medium against Bold.
 */
val displayMedium = TextStyle(
    fontSize = 24.sp,
    lineHeight = 30.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.3.sp,
    color = black,
    fontFamily = defaultFontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
val displaySmall = TextStyle(
    fontSize = 24.sp,
    lineHeight = 30.sp,
    fontWeight = FontWeight.Bold,
    letterSpacing = 0.3.sp,
    color = black,
    fontFamily = defaultFontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
/**
 * Every style here sets includeFontPadding = true, which keeps Android's extra font padding on the
 * first and last lines, so a text box can be taller than its line heights add up to.
 */
val headlineLarge = TextStyle(
    fontSize = 18.sp,
    lineHeight = 24.sp,
    fontWeight = FontWeight.Bold,
    letterSpacing = 0.3.sp,
    color = black,
    fontFamily = defaultFontFamily,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
val headlineMedium = TextStyle(
    fontWeight = FontWeight.Bold,
    color = black,
    fontSize = 16.sp,
    fontFamily = defaultFontFamily,
    letterSpacing = 0.1.sp,
    lineHeight = 22.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
/**
 * Same size, line height, family and weight as titleMedium; only the 1.5 sp letter spacing sets it
 * apart.
 */
val headlineSmall = TextStyle(
    fontWeight = FontWeight.Normal,
    color = black,
    fontSize = 16.sp,
    fontFamily = fontMedium,
    letterSpacing = 1.5.sp,
    lineHeight = 22.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
/**
 * Size, line height and letter spacing are all in sp, so each scales with the user's font size
 * setting; a 19 sp font on a 24 sp line leaves about 5 sp of leading.
 */
val bodyLarge = TextStyle(
    fontSize = 19.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp,
    letterSpacing = 0.1.sp,
    color = black,
    fontFamily = fontVariant,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
val textLinkLarge = TextStyle(
    fontWeight = FontWeight.Normal,
    color = black,
    fontSize = 19.sp,
    fontFamily = fontMedium,
    letterSpacing = 0.1.sp,
    lineHeight = 24.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
/**
 * defaultTypography also puts this style in the bodyMedium slot, so changing it changes all
 * bodyMedium text under the theme.
 */
val textLinkMedium = TextStyle(
    fontWeight = FontWeight.Normal,
    color = black,
    fontSize = 16.sp,
    fontFamily = fontVariant,
    letterSpacing = 0.1.sp,
    lineHeight = 22.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
val titleMedium = TextStyle(
    fontWeight = FontWeight.Normal,
    color = black,
    fontSize = 16.sp,
    letterSpacing = 0.1.sp,
    lineHeight = 22.sp,
    fontFamily = fontMedium,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
val bodySmall = TextStyle(
    fontWeight = FontWeight.Normal,
    color = black,
    fontSize = 14.sp,
    fontFamily = fontVariant,
    letterSpacing = 0.1.sp,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
val titleSmall = TextStyle(
    fontWeight = FontWeight.Normal,
    color = black,
    fontSize = 14.sp,
    fontFamily = fontMedium,
    letterSpacing = 0.1.sp,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
val labelMedium = TextStyle(
    fontWeight = FontWeight.Normal,
    color = black,
    fontSize = 12.sp,
    fontFamily = fontVariant,
    letterSpacing = 0.1.sp,
    lineHeight = 16.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
val labelLarge = TextStyle(
    fontWeight = FontWeight.Normal,
    color = black,
    fontSize = 12.sp,
    fontFamily = fontMedium,
    letterSpacing = 0.2.sp,
    lineHeight = 16.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
/**
 * The only style coloured secondary instead of black.
 */
val labelSmall = TextStyle(
    fontWeight = FontWeight.Normal,
    color = secondary,
    fontSize = 10.sp,
    fontFamily = fontVariant,
    letterSpacing = 0.1.sp,
    lineHeight = 14.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)
/**
 * At 14 sp, titleLarge matches titleSmall in size, line height and family; only its 1.5 sp letter
 * spacing differs.
 */
val titleLarge = TextStyle(
    fontWeight = FontWeight.Normal,
    color = black,
    fontSize = 14.sp,
    fontFamily = fontMedium,
    letterSpacing = 1.5.sp,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

/**
 * Each call builds a new Typography and sets all fifteen slots; bodyMedium takes textLinkMedium,
 * since no style named bodyMedium is defined here.
 */
internal fun defaultTypography() = Typography(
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
    bodyMedium = textLinkMedium,
    bodySmall = bodySmall,
    labelLarge = labelLarge,
    labelMedium = labelMedium,
    labelSmall = labelSmall,
)
