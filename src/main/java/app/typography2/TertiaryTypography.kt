package app.typography2

import B0.I_2
import B0.f0_2
import F0.C_2
import F0.m_2
import F0.n_2
import F0.r_2
import P0.v_2
import P0.w_2
import app.resources4.ViewIds
import app.theme.colors.ColorPaletteQuaternary
import `in`.Body
import `in`.Headline
import `in`.TextSize
import `in`.Typography
import `in`.WeightedText

/**
 * Adds letter spacing to every style except bodySRegular, and draws color from
 * ColorPaletteQuaternary.
 */
object TertiaryTypography {

    /**
     * Used by headingSBold, headingSRegular, headingXsRegular, bodyMRegular and bodySRegular.
     */
    private val headingFontFamily: m_2 =
        n_2.b(
            r_2.b(ViewIds.viewId15, C_2.b.d()),
            r_2.b(ViewIds.viewId14, C_2.b.a()),
        )

    /**
     * Used by the six largest headings and by bodyLRegular and bodyLBold. Both families must stay
     * above the styles that read them during initialization.
     */
    private val bodyFontFamily: m_2 =
        n_2.b(
            r_2.b(ViewIds.viewId12, C_2.b.d()),
            r_2.b(ViewIds.viewId13, C_2.b.a()),
        )

    /**
     * Letter spacing shrinks with size, from 0.45 for the three largest down to 0.19. It then
     * jumps to 1.3 for headingXsRegular. Weight C_2.b.a() is set only on the four largest.
     */
    private val typography: Headline =
        Headline(
            headingXxxl = createTextStyle(
                fontSize = w_2.i(64),
                lineHeight = w_2.i(70),
                fontFamily = bodyFontFamily,
                fontWeight = C_2.b.a(),
                letterSpacing = w_2.g(0.45),
            ),
            headingXxl = createTextStyle(
                fontSize = w_2.i(56),
                lineHeight = w_2.i(62),
                fontFamily = bodyFontFamily,
                fontWeight = C_2.b.a(),
                letterSpacing = w_2.g(0.45),
            ),
            headingXl = createTextStyle(
                fontSize = w_2.i(48),
                lineHeight = w_2.i(53),
                fontFamily = bodyFontFamily,
                fontWeight = C_2.b.a(),
                letterSpacing = w_2.g(0.45),
            ),
            headingL = createTextStyle(
                fontSize = w_2.i(36),
                lineHeight = w_2.i(40),
                fontFamily = bodyFontFamily,
                fontWeight = C_2.b.a(),
                letterSpacing = w_2.g(0.4),
            ),
            headingMBold = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(28),
                    lineHeight = w_2.i(31),
                    fontFamily = bodyFontFamily,
                    letterSpacing = w_2.g(0.32),
                )
            ),
            headingMRegular = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(22),
                    lineHeight = w_2.i(24),
                    fontFamily = bodyFontFamily,
                    letterSpacing = w_2.g(0.25),
                )
            ),
            headingSBold = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(20),
                    lineHeight = w_2.i(22),
                    fontFamily = headingFontFamily,
                    letterSpacing = w_2.g(0.24),
                )
            ),
            headingSRegular = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(16),
                    lineHeight = w_2.i(18),
                    fontFamily = headingFontFamily,
                    letterSpacing = w_2.g(0.19),
                )
            ),
            headingXsRegular = WeightedText(
                createTextStyle(
                    fontSize = w_2.i(14),
                    lineHeight = w_2.i(15),
                    fontFamily = headingFontFamily,
                    letterSpacing = w_2.g(1.3),
                )
            )
        )

    /**
     * bodySRegular passes no letterSpacing, so it gets the default v_2.b.a().
     */
    private val colors: Body =
        Body(
            bodyLRegular = TextSize(
                createTextStyle(
                    fontSize = w_2.i(20),
                    lineHeight = w_2.i(30),
                    fontFamily = bodyFontFamily,
                    letterSpacing = w_2.g(0.19),
                )
            ),
            bodyLBold = TextSize(
                createTextStyle(
                    fontSize = w_2.i(18),
                    lineHeight = w_2.i(27),
                    fontFamily = bodyFontFamily,
                    letterSpacing = w_2.g(0.19),
                )
            ),
            bodyMRegular = TextSize(
                createTextStyle(
                    fontSize = w_2.i(16),
                    lineHeight = w_2.i(24),
                    fontFamily = headingFontFamily,
                    letterSpacing = w_2.g(0.05),
                )
            ),
            bodySRegular = TextSize(
                createTextStyle(
                    fontSize = w_2.i(14),
                    lineHeight = w_2.i(21),
                    fontFamily = headingFontFamily
                )
            )
        )

    /**
     * Type is inferred as Typography. Only colors and headline are supplied.
     */
    val theme =
        Typography(
            colors = colors,
            headline = typography
        )

    /**
     * The family must be passed because the theme mixes two. letterSpacing defaults to v_2.b.a(),
     * and weight defaults to null.
     */
    private fun createTextStyle(
        fontSize: Long,
        lineHeight: Long,
        fontFamily: m_2,
        fontWeight: C_2? = null,
        letterSpacing: Long = v_2.b.a(),
    ): f0_2 =
        f0_2(
            color = ColorPaletteQuaternary
                .palette
                .text
                .primary,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            platformStyle = I_2(true),
            lineHeight = lineHeight,
            letterSpacing = letterSpacing
        )
}
