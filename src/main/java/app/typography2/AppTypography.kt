package app.typography2

import B0.I_2
import B0.f0_2
import F0.C_2
import F0.m_2
import F0.n_2
import F0.r_2
import P0.w_2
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
     * Must stay declared above typography and colors. Object properties initialize in order, and
     * createTextStyle reads fontFamily while those two are built. Its one entry passes no weight,
     * unlike the other themes.
     */
    private val fontFamily: m_2 =
        n_2.b(
            r_2.b(ViewIds.viewId7),
        )

    /**
     * Headline line heights run about 1.1 times the size, for example 64 to 70 and 14 to 15. Only
     * the four largest pass C_2.b.a() as weight; the rest leave it null.
     */
    private val typography: Headline =
        Headline(
            headingXxxl = createTextStyle(
                fontSize = w_2.i(64),
                lineHeight = w_2.i(70),
                C_2.b.a()
            ),
            headingXxl = createTextStyle(
                fontSize = w_2.i(56),
                lineHeight = w_2.i(62),
                C_2.b.a()
            ),
            headingXl = createTextStyle(
                fontSize = w_2.i(48),
                lineHeight = w_2.i(53),
                C_2.b.a()
            ),
            headingL = createTextStyle(
                fontSize = w_2.i(36),
                lineHeight = w_2.i(40),
                C_2.b.a()
            ),
            headingMBold = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(28),
                    lineHeight = w_2.i(31),
                )
            ),
            headingMRegular = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(22),
                    lineHeight = w_2.i(24),
                )
            ),
            headingSBold = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(20),
                    lineHeight = w_2.i(22),
                )
            ),
            headingSRegular = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(16),
                    lineHeight = w_2.i(18),
                )
            ),
            headingXsRegular = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(14),
                    lineHeight = w_2.i(15),
                )
            )
        )

    /**
     * Holds the Body styles and is passed to Typography as colors. Line height is 1.5 times the
     * size, for example 18 to 27. bodyLRegular and bodyLBold are built identically here.
     */
    private val colors: Body =
        Body(
            bodyLRegular = TextSize(
                createTextStyle(
                    fontSize = w_2.i(18),
                    lineHeight = w_2.i(27),
                )
            ),
            bodyLBold = TextSize(
                createTextStyle(
                    fontSize = w_2.i(18),
                    lineHeight = w_2.i(27),
                )
            ),
            bodyMRegular = TextSize(
                createTextStyle(
                    fontSize = w_2.i(16),
                    lineHeight = w_2.i(24),
                )
            ),
            bodySRegular = TextSize(
                createTextStyle(
                    fontSize = w_2.i(14),
                    lineHeight = w_2.i(21),
                )
            ),
        )

    /**
     * Declared after typography and colors, so both are already set when it is built.
     */
    val theme: Typography = Typography(
        colors = colors,
        headline = typography,
    )

    /**
     * Weight defaults to null. Family, color and I_2(true) are the same for every style in this
     * theme.
     */
    private fun createTextStyle(
        fontSize: Long,
        lineHeight: Long,
        fontWeight: C_2? = null,
    ): f0_2 =
        f0_2(
            color = ColorPaletteDefault
                .palette
                .text
                .primary,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            platformStyle = I_2(true),
            lineHeight = lineHeight
        )
}
