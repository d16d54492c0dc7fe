package app.typography2

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.resources4.ViewIds
import app.theme.colors.ColorPaletteQuinary
import `in`.Body
import `in`.Headline
import `in`.TextSize
import `in`.Typography
import `in`.WeightedText

/**
 * Typography for the quaternary theme: headline and body text styles.
 *
 * All text uses the Quinary color palette.
 */
object QuaternaryTypography {

    /**
     * Font family shared by headlines and body text.
     */
    private val fontFamily: FontFamily =
        FontFamily(
            Font(ViewIds.viewId17, FontWeight.Normal),
            Font(ViewIds.viewId16, FontWeight.Bold),
        )

    /**
     * Relies on fontFamily being declared above it, since createTextStyle reads that property
     * during object initialization. Only the four largest headings pass FontWeight.Bold as weight. Line
     * heights run about 1.1 times size, for example 64 to 70 and 28 to 31.
     */
    private val typography: Headline =
        Headline(
            headingXxxl = createTextStyle(
                fontSize = 64.sp,
                lineHeight = 70.sp,
                FontWeight.Bold
            ),
            headingXxl = createTextStyle(
                fontSize = 56.sp,
                lineHeight = 62.sp,
                FontWeight.Bold
            ),
            headingXl = createTextStyle(
                fontSize = 48.sp,
                lineHeight = 53.sp,
                FontWeight.Bold
            ),
            headingL = createTextStyle(
                fontSize = 36.sp,
                lineHeight = 40.sp,
                FontWeight.Bold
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
     * Passed to Typography as body. Line heights are 1.5 times size, from 20 to 30 down to 14 to
     * 21, matching SecondaryTypography and TertiaryTypography.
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
     * The typography of this theme: headlines and body text.
     */
    val theme: Typography = Typography(
        body = body,
        headline = typography,
    )

    /**
     * Creates a text style with the given size, line height and optional weight,
     * using this theme's font family and the Quinary color palette.
     */
    private fun createTextStyle(
        fontSize: TextUnit,
        lineHeight: TextUnit,
        fontWeight: FontWeight? = null,
    ): TextStyle =
        TextStyle(
            color = ColorPaletteQuinary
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
