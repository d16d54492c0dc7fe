package app.typography2

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.resources4.ViewIds
import app.theme.colors.ColorPaletteDefault
import `in`.Body
import `in`.Headline
import `in`.TextSize
import `in`.Typography
import `in`.WeightedText

/**
 * Every style here takes its color from ColorPaletteDefault and uses the single fontFamily below.
 */
object AppTypography {

    /**
     * Must stay declared above typography and body. Object properties initialize in order, and
     * createTextStyle reads fontFamily while those two are built. Its one entry passes no weight,
     * unlike the other themes.
     */
    private val fontFamily: FontFamily =
        FontFamily(
            Font(ViewIds.viewId7),
        )

    /**
     * Headline line heights run about 1.1 times the size, for example 64 to 70 and 14 to 15. Only
     * the four largest pass FontWeight.Bold as weight; the rest leave it null.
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
     * Holds the Body styles and is passed to Typography as body. Line height is 1.5 times the
     * size, for example 18 to 27. bodyLRegular and bodyLBold are built identically here.
     */
    private val body: Body =
        Body(
            bodyLRegular = TextSize(
                createTextStyle(
                    fontSize = 18.sp,
                    lineHeight = 27.sp,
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
            ),
        )

    /**
     * Declared after typography and body, so both are already set when it is built.
     */
    val theme: Typography = Typography(
        body = body,
        headline = typography,
    )

    /**
     * Weight defaults to null. Family, color and PlatformTextStyle(true) are the same for every style in this
     * theme.
     */
    private fun createTextStyle(
        fontSize: TextUnit,
        lineHeight: TextUnit,
        fontWeight: FontWeight? = null,
    ): TextStyle =
        TextStyle(
            color = ColorPaletteDefault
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
