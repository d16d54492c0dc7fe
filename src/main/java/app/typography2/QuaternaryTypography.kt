package app.typography2

import B0.I_2
import B0.f0_2
import F0.C_2
import F0.m_2
import F0.n_2
import F0.r_2
import P0.w_2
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
    private val fontFamily: m_2 =
        n_2.b(
            r_2.b(ViewIds.viewId17, C_2.b.d()),
            r_2.b(ViewIds.viewId16, C_2.b.a()),
        )

    /**
     * Relies on fontFamily being declared above it, since createTextStyle reads that property
     * during object initialization. Only the four largest headings pass C_2.b.a() as weight. Line
     * heights run about 1.1 times size, for example 64 to 70 and 28 to 31.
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
     * Passed to Typography as colors. Line heights are 1.5 times size, from 20 to 30 down to 14 to
     * 21, matching SecondaryTypography and TertiaryTypography.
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
     * The typography of this theme: headlines and body text.
     */
    val theme: Typography = Typography(
        colors = colors,
        headline = typography,
    )

    /**
     * Creates a text style with the given size, line height and optional weight,
     * using this theme's font family and the Quinary color palette.
     */
    private fun createTextStyle(
        fontSize: Long,
        lineHeight: Long,
        fontWeight: C_2? = null,
    ): f0_2 =
        f0_2(
            color = ColorPaletteQuinary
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
