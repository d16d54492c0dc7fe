package app.typography2

import B0.I_2
import B0.f0_2
import F0.C_2
import F0.m_2
import F0.n_2
import F0.r_2
import P0.w_2
import app.resources4.ViewIds
import app.theme.colors.ColorPaletteTertiary
import `in`.Body
import `in`.Headline
import `in`.TextSize
import `in`.Typography
import `in`.WeightedText

/**
 * Same heading and body sizes as PrimaryTypography, but one font family for all text and colors
 * from ColorPaletteTertiary.
 */
object SecondaryTypography {

    /**
     * Declared first because createTextStyle reads it while typography and colors initialize. It
     * pairs viewId10 with C_2.b.d() and viewId8 with C_2.b.a().
     */
    private val fontFamily: m_2 =
        n_2.b(
            r_2.b(ViewIds.viewId10, C_2.b.d()),
            r_2.b(ViewIds.viewId8, C_2.b.a()),
        )

    /**
     * Only the four largest headings pass C_2.b.a(). Line heights run about 1.1 times size, for
     * example 36 to 40.
     */
    private val typography: Headline =
        Headline(
            headingXxxl = createTextStyle(
                fontSize = w_2.i(64),
                lineHeight = w_2.i(70),
                C_2.b.a(),
            ),
            headingXxl = createTextStyle(
                fontSize = w_2.i(56),
                lineHeight = w_2.i(62),
                C_2.b.a(),
            ),
            headingXl = createTextStyle(
                fontSize = w_2.i(48),
                lineHeight = w_2.i(53),
                C_2.b.a(),
            ),
            headingL = createTextStyle(
                fontSize = w_2.i(36),
                lineHeight = w_2.i(40),
                C_2.b.a(),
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
     * Passed to Typography as colors. Line heights are 1.5 times size, for example 20 to 30 and 14
     * to 21.
     */
    private val colors: Body =
        Body(
            bodyLRegular = TextSize(
                createTextStyle(
                    fontSize = w_2.i(20),
                    lineHeight = w_2.i(30),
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
            )
        )

    /**
     * Only headline and colors are supplied.
     */
    val theme: Typography =
        Typography(
            headline = typography,
            colors = colors
        )

    /**
     * Weight defaults to null. Family and color are fixed for the whole theme.
     */
    private fun createTextStyle(
        fontSize: Long,
        lineHeight: Long,
        fontWeight: C_2? = null,
    ): f0_2 =
        f0_2(
            color = ColorPaletteTertiary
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
