/*
 * Builds a Compose Typography holding only headline and body styles, every one made by
 * createTextStyle. That helper fixes the color to ColorPaletteTertiary's primary text color, the
 * family to the single fontFamily and PlatformTextStyle to true, so styles differ only in size,
 * line height and, for the four largest headings, weight. Properties initialize in declaration
 * order: fontFamily first, then typography and body, then theme, which gathers the two groups.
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
import app.theme.colors.ColorPaletteTertiary
import `in`.Body
import `in`.Headline
import `in`.TextSize
import `in`.Typography
import `in`.WeightedText

/**
 * Being an object, it builds these styles once, on first access, and every caller reading theme
 * receives the same Typography instance; all other members are private.
 */
object SecondaryTypography {

    /**
     * Declared first because createTextStyle reads it while typography and body initialize. It
     * pairs viewId10 with FontWeight.Normal and viewId8 with FontWeight.Bold.
     */
    private val fontFamily: FontFamily =
        FontFamily(
            Font(ViewIds.viewId10, FontWeight.Normal),
            Font(ViewIds.viewId8, FontWeight.Bold),
        )

    /**
     * Only the four largest headings pass FontWeight.Bold. Line heights run about 1.1 times size, for
     * example 36 to 40.
     */
    private val typography: Headline =
        Headline(
            headingXxxl = createTextStyle(
                fontSize = 64.sp,
                lineHeight = 70.sp,
                FontWeight.Bold,
            ),
            headingXxl = createTextStyle(
                fontSize = 56.sp,
                lineHeight = 62.sp,
                FontWeight.Bold,
            ),
            headingXl = createTextStyle(
                fontSize = 48.sp,
                lineHeight = 53.sp,
                FontWeight.Bold,
            ),
            headingL = createTextStyle(
                fontSize = 36.sp,
                lineHeight = 40.sp,
                FontWeight.Bold,
            ),
            headingMBold = WeightedText(
                createTextStyle(
                    fontSize = 28.sp,
                    lineHeight = 31.sp,
                )
            ),
            headingMRegular = WeightedText(
                createTextStyle(
                    fontSize = 22.sp,
                    lineHeight = 24.sp,
                )
            ),
            headingSBold = WeightedText(
                createTextStyle(
                    fontSize = 20.sp,
                    lineHeight = 22.sp,
                )
            ),
            headingSRegular = WeightedText(
                createTextStyle(
                    fontSize = 16.sp,
                    lineHeight = 18.sp,
                )
            ),
            headingXsRegular = WeightedText(
                createTextStyle(
                    fontSize = 14.sp,
                    lineHeight = 15.sp,
                )
            )
        )

    /**
     * Passed to Typography as body. Line heights are 1.5 times size, for example 20 to 30 and 14
     * to 21.
     */
    private val body: Body =
        Body(
            bodyLRegular = TextSize(
                createTextStyle(
                    fontSize = 20.sp,
                    lineHeight = 30.sp,
                )
            ),
            bodyLBold = TextSize(
                createTextStyle(
                    fontSize = 18.sp,
                    lineHeight = 27.sp,
                )
            ),
            bodyMRegular = TextSize(
                createTextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                )
            ),
            bodySRegular = TextSize(
                createTextStyle(
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                )
            )
        )

    /**
     * Only headline and body are supplied.
     */
    val theme: Typography =
        Typography(
            headline = typography,
            body = body
        )

    /**
     * Reads fontFamily from the object rather than taking a parameter, so every style in this
     * theme shares that family. A null weight leaves the TextStyle's fontWeight unset:
     * headingMBold passes 28.sp and 31.sp only and gets null, while headingXxl passes 56.sp, 62.sp
     * and FontWeight.Bold. The body styles likewise pass no weight, bodyLBold included, so they
     * all end up with fontWeight null.
     */
    private fun createTextStyle(
        fontSize: TextUnit,
        lineHeight: TextUnit,
        fontWeight: FontWeight? = null,
    ): TextStyle =
        TextStyle(
            color = ColorPaletteTertiary
                .palette
                .text
                .primary,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            platformStyle = PlatformTextStyle(true),
            lineHeight = lineHeight
        )
}
