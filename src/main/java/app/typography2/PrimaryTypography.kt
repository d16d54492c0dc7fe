package app.typography2

import B0.I_2
import B0.f0_2
import F0.C_2
import F0.m_2
import F0.n_2
import F0.r_2
import M0.k_2
import P0.w_2
import app.resources4.ViewIds
import app.theme.colors.ColorPaletteSecondary
import `in`.Body
import `in`.Breadcrumb
import `in`.Button2
import `in`.FormTextStyles
import `in`.Forms
import `in`.Headline
import `in`.Link
import `in`.LinkVariant
import `in`.TextSize
import `in`.Typography
import `in`.WeightedText

/**
 * Headings and notification use secondaryFamily. Body, buttons, links, forms and breadcrumb use
 * primaryFamily. Every color comes from ColorPaletteSecondary.
 */
object PrimaryTypography {

    /**
     * Three entries, each pairing a ViewIds value with its own C_2.b weight. Both families must
     * stay declared before the styles, which read them during object initialization.
     */
    private val primaryFamily: m_2 =
        n_2.b(
            r_2.b(ViewIds.viewId5, C_2.b.a()),
            r_2.b(ViewIds.viewId7, C_2.b.d()),
            r_2.b(ViewIds.viewId6, C_2.b.b()),
        )

    private val secondaryFamily: m_2 =
        n_2.b(
            r_2.b(ViewIds.viewId3, C_2.b.a()),
            r_2.b(ViewIds.viewId4, C_2.b.b()),
        )

    /**
     * All headings go through createBodyStyle with secondaryFamily. Only the four largest pass
     * C_2.b.a() as weight.
     */
    private val typography: Headline =
        // Headings Font Family: Secondary
        Headline(
            headingXxxl = createBodyStyle(
                fontSize = w_2.i(64),
                lineHeight = w_2.i(70),
                fontFamily = secondaryFamily,
                C_2.b.a(),
            ),
            headingXxl = createBodyStyle(
                fontSize = w_2.i(56),
                lineHeight = w_2.i(62),
                fontFamily = secondaryFamily,
                C_2.b.a(),
            ),
            headingXl = createBodyStyle(
                fontSize = w_2.i(48),
                lineHeight = w_2.i(53),
                fontFamily = secondaryFamily,
                C_2.b.a(),
            ),
            headingL = createBodyStyle(
                fontSize = w_2.i(36),
                lineHeight = w_2.i(40),
                fontFamily = secondaryFamily,
                C_2.b.a(),
            ),
            headingMBold = WeightedText(
                createBodyStyle(
                    fontSize = w_2.i(28),
                    lineHeight = w_2.i(31),
                    fontFamily = secondaryFamily,
                )
            ),
            headingMRegular = WeightedText(
                createBodyStyle(
                    fontSize = w_2.i(22),
                    lineHeight = w_2.i(24),
                    fontFamily = secondaryFamily,
                )
            ),
            headingSBold = WeightedText(
                createBodyStyle(
                    fontSize = w_2.i(20),
                    lineHeight = w_2.i(22),
                    fontFamily = secondaryFamily,
                )
            ),
            headingSRegular = WeightedText(
                createBodyStyle(
                    fontSize = w_2.i(16),
                    lineHeight = w_2.i(18),
                    fontFamily = secondaryFamily,
                )
            ),
            headingXsRegular = WeightedText(
                createBodyStyle(
                    fontSize = w_2.i(14),
                    lineHeight = w_2.i(15),
                    fontFamily = secondaryFamily,
                )
            )
        )

    /**
     * bodyLRegular is 20 on 30, while bodyLBold is 18 on 27. Both keep the 1.5 ratio.
     */
    private val colors: Body =
        Body(
            // Sizes - Body Font Family: Primary
            bodyLRegular = TextSize(
                createBodyStyle(
                    fontSize = w_2.i(20),
                    lineHeight = w_2.i(30),
                    fontFamily = primaryFamily,
                )
            ),
            bodyLBold = TextSize(
                createBodyStyle(
                    fontSize = w_2.i(18),
                    lineHeight = w_2.i(27),
                    fontFamily = primaryFamily,
                )
            ),
            bodyMRegular = TextSize(
                createBodyStyle(
                    fontSize = w_2.i(16),
                    lineHeight = w_2.i(24),
                    fontFamily = primaryFamily,
                )
            ),
            bodySRegular = TextSize(
                createBodyStyle(
                    fontSize = w_2.i(14),
                    lineHeight = w_2.i(21),
                    fontFamily = primaryFamily,
                )
            )
        )

    /**
     * Both button styles fix weight C_2.b.a() and use primaryFamily. Line height is size plus 4:
     * 18 to 22 and 14 to 18.
     */
    private val button2: Button2 =
        Button2(
            buttonActivateMedium = f0_2(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = w_2.i(18),
                fontWeight = C_2.b.a(),
                fontFamily = primaryFamily,
                platformStyle = I_2(true),
                lineHeight = w_2.i(22),
            ),
            buttonActivateSmall = f0_2(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = w_2.i(14),
                fontWeight = C_2.b.a(),
                fontFamily = primaryFamily,
                platformStyle = I_2(true),
                lineHeight = w_2.i(18),
            )
        )

    /**
     * createCaptionStyle gives every link weight C_2.b.a(). Sizes step 18, 14, 12, with line
     * heights 24, 18, 14.
     */
    private val link: Link =
        Link(
            linkLBold = createCaptionStyle(w_2.i(18), w_2.i(24)),
            linkMBold = createCaptionStyle(w_2.i(14), w_2.i(18)),
            linkSBold = createCaptionStyle(w_2.i(12), w_2.i(14)),
        )

    /**
     * Form labels share the link sizes and line heights. They differ in that createHeadingStyle
     * sets no weight and returns FormTextStyles.
     */
    private val forms: Forms =
        Forms(
            formLabelLRegular = createHeadingStyle(w_2.i(18), w_2.i(24)),
            formLabelMRegular = createHeadingStyle(w_2.i(14), w_2.i(18)),
            formLabelSRegular = createHeadingStyle(w_2.i(12), w_2.i(14)),
        )

    /**
     * The only style here with weight C_2.b.f(). Its outer lineHeight is the same k_2.b.c() used
     * by forms and links.
     */
    private val breadcrumb: Breadcrumb =
        Breadcrumb(
            textStyle = f0_2(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = w_2.i(14),
                fontWeight = C_2
                    .b
                    .f(),
                fontFamily = primaryFamily,
                platformStyle = I_2(true),
                lineHeight = w_2.i(18),
            ),
            lineHeight = k_2
                .b
                .c()
        )

    /**
     * Unlike the other non-heading styles, it uses secondaryFamily and leaves weight unset.
     */
    private val notification: f0_2 =
        f0_2(
            color = ColorPaletteSecondary
                .palette
                .text
                .primary,
            fontSize = w_2.i(16),
            fontFamily = secondaryFamily,
            platformStyle = I_2(true),
            lineHeight = w_2.i(24)
        )

    /**
     * Only this theme fills button2, link, forms, breadcrumb and notification. It must stay
     * declared after all seven properties it reads.
     */
    val theme: Typography =
        Typography(
            headline = typography,
            colors = colors,
            button2 = button2,
            link = link,
            forms = forms,
            breadcrumb = breadcrumb,
            notification = notification
        )

    /**
     * Builds the FormTextStyles used by forms, with primaryFamily and no weight.
     */
    private fun createHeadingStyle(
        fontSize: Long,
        lineHeight: Long,
    ): FormTextStyles =
        FormTextStyles(
            textStyle = f0_2(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = fontSize,
                fontFamily = primaryFamily,
                platformStyle = I_2(true),
                lineHeight = lineHeight
            ),
            lineHeight = k_2
                .b
                .c()
        )

    /**
     * Builds the LinkVariant used by link, always with weight C_2.b.a() and primaryFamily.
     */
    private fun createCaptionStyle(
        fontSize: Long,
        lineHeight: Long,
    ): LinkVariant =
        LinkVariant(
            textStyle = f0_2(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = fontSize,
                fontWeight = C_2.b.a(),
                fontFamily = primaryFamily,
                platformStyle = I_2(true),
                lineHeight = lineHeight
            ),
            lineHeight = k_2
                .b
                .c()
        )

    /**
     * Serves both headings and body. The family must be passed, and weight defaults to null.
     */
    private fun createBodyStyle(
        fontSize: Long,
        lineHeight: Long,
        fontFamily: m_2,
        fontWeight: C_2? = null,
    ): f0_2 =
        f0_2(
            color = ColorPaletteSecondary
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
