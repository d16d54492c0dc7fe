/*
 * Builds a Compose Typography with headline and body only, mixing two font families and per-style
 * letter spacing. Each style goes through createTextStyle, which takes size, line height, family,
 * an optional weight and optional letter spacing, and fixes color to ColorPaletteQuaternary's
 * primary text color with PlatformTextStyle(true). The two families must be declared first because
 * typography and body pass them as arguments while the object initializes; theme then gathers both
 * groups. Body letter spacing is 0.19 for the two large styles and 0.05 for bodyMRegular.
 */
package app.typography2

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.resources4.ViewIds
import app.theme.colors.ColorPaletteQuaternary
import `in`.Body
import `in`.Headline
import `in`.TextSize
import `in`.Typography
import `in`.WeightedText

/**
 * An object, so its styles are created once, on first access, and theme hands out one shared
 * Typography instance; everything else here is private.
 */
object TertiaryTypography {

    /**
     * Pairs viewId15 with Normal and viewId14 with Bold. It is passed to the three smallest
     * headings, headingSBold, headingSRegular and headingXsRegular, and to bodyMRegular and
     * bodySRegular. None of those pass a weight, so no style in this theme requests this family's
     * Bold entry.
     */
    private val headingFontFamily: FontFamily =
        FontFamily(
            Font(ViewIds.viewId15, FontWeight.Normal),
            Font(ViewIds.viewId14, FontWeight.Bold),
        )

    /**
     * Pairs viewId12 with Normal and viewId13 with Bold. It is passed to the six largest headings,
     * headingXxxl down to headingMRegular, and to bodyLRegular and bodyLBold, so the large body
     * sizes share a family with most headings. Only the four largest headings pass
     * FontWeight.Bold, and they are the only styles that request its Bold entry.
     */
    private val bodyFontFamily: FontFamily =
        FontFamily(
            Font(ViewIds.viewId12, FontWeight.Normal),
            Font(ViewIds.viewId13, FontWeight.Bold),
        )

    /**
     * Letter spacing shrinks with size, from 0.45 for the three largest down to 0.19. It then
     * jumps to 1.3 for headingXsRegular. Weight FontWeight.Bold is set only on the four largest.
     */
    private val typography: Headline =
        Headline(
            headingXxxl = createTextStyle(
                fontSize = 64.sp,
                lineHeight = 70.sp,
                fontFamily = bodyFontFamily,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.45.sp,
            ),
            headingXxl = createTextStyle(
                fontSize = 56.sp,
                lineHeight = 62.sp,
                fontFamily = bodyFontFamily,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.45.sp,
            ),
            headingXl = createTextStyle(
                fontSize = 48.sp,
                lineHeight = 53.sp,
                fontFamily = bodyFontFamily,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.45.sp,
            ),
            headingL = createTextStyle(
                fontSize = 36.sp,
                lineHeight = 40.sp,
                fontFamily = bodyFontFamily,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.4.sp,
            ),
            headingMBold = WeightedText(
                createTextStyle(
                    fontSize = 28.sp,
                    lineHeight = 31.sp,
                    fontFamily = bodyFontFamily,
                    letterSpacing = 0.32.sp,
                )
            ),
            headingMRegular = WeightedText(
                createTextStyle(
                    fontSize = 22.sp,
                    lineHeight = 24.sp,
                    fontFamily = bodyFontFamily,
                    letterSpacing = 0.25.sp,
                )
            ),
            headingSBold = WeightedText(
                createTextStyle(
                    fontSize = 20.sp,
                    lineHeight = 22.sp,
                    fontFamily = headingFontFamily,
                    letterSpacing = 0.24.sp,
                )
            ),
            headingSRegular = WeightedText(
                createTextStyle(
                    fontSize = 16.sp,
                    lineHeight = 18.sp,
                    fontFamily = headingFontFamily,
                    letterSpacing = 0.19.sp,
                )
            ),
            headingXsRegular = WeightedText(
                createTextStyle(
                    fontSize = 14.sp,
                    lineHeight = 15.sp,
                    fontFamily = headingFontFamily,
                    letterSpacing = 1.3.sp,
                )
            )
        )

    /**
     * bodySRegular passes no letterSpacing, so it gets the default TextUnit.Unspecified.
     */
    private val body: Body =
        Body(
            bodyLRegular = TextSize(
                createTextStyle(
                    fontSize = 20.sp,
                    lineHeight = 30.sp,
                    fontFamily = bodyFontFamily,
                    letterSpacing = 0.19.sp,
                )
            ),
            bodyLBold = TextSize(
                createTextStyle(
                    fontSize = 18.sp,
                    lineHeight = 27.sp,
                    fontFamily = bodyFontFamily,
                    letterSpacing = 0.19.sp,
                )
            ),
            bodyMRegular = TextSize(
                createTextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontFamily = headingFontFamily,
                    letterSpacing = 0.05.sp,
                )
            ),
            bodySRegular = TextSize(
                createTextStyle(
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    fontFamily = headingFontFamily
                )
            )
        )

    /**
     * Type is inferred as Typography. Only body and headline are supplied.
     */
    val theme =
        Typography(
            body = body,
            headline = typography
        )

    /**
     * The family must be passed because the theme mixes two. letterSpacing defaults to TextUnit.Unspecified,
     * and weight defaults to null.
     */
    private fun createTextStyle(
        fontSize: TextUnit,
        lineHeight: TextUnit,
        fontFamily: FontFamily,
        fontWeight: FontWeight? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
    ): TextStyle =
        TextStyle(
            color = ColorPaletteQuaternary
                .palette
                .text
                .primary,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            platformStyle = PlatformTextStyle(true),
            lineHeight = lineHeight,
            letterSpacing = letterSpacing
        )
}
