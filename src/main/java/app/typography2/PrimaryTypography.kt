/*
 * Builds one Compose Typography theme covering headlines, body, buttons, links, form labels,
 * breadcrumb and notification. Every style takes its color from ColorPaletteSecondary's primary
 * text color and sets PlatformTextStyle(true). Headings and notification use secondaryFamily,
 * while body, buttons, links, form labels and breadcrumb use primaryFamily. Properties initialize
 * top to bottom, so the two families come first, the style groups next, and theme last, gathering
 * them all. Three private helpers build the repeated styles, while buttons, breadcrumb and
 * notification are written out inline.
 */
package app.typography2

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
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
 * As a Kotlin object, its properties are built once, on first access, and every reader of theme
 * gets the same Typography instance.
 */
object PrimaryTypography {

    /**
     * Three entries, each pairing a ViewIds value with its own FontWeight.b weight. Both families must
     * stay declared before the styles, which read them during object initialization.
     */
    private val primaryFamily: FontFamily =
        FontFamily(
            Font(ViewIds.viewId5, FontWeight.Bold),
            Font(ViewIds.viewId7, FontWeight.Normal),
            Font(ViewIds.viewId6, FontWeight.SemiBold),
        )

    /**
     * Holds only Bold and SemiBold entries, with no Normal one, and backs all nine headings plus
     * notification; the five smaller headings and notification pass no weight, so their fontWeight
     * stays null.
     */
    private val secondaryFamily: FontFamily =
        FontFamily(
            Font(ViewIds.viewId3, FontWeight.Bold),
            Font(ViewIds.viewId4, FontWeight.SemiBold),
        )

    /**
     * All headings go through createBodyStyle with secondaryFamily. Only the four largest pass
     * FontWeight.Bold as weight.
     */
    private val typography: Headline =
        // Headings Font Family: Secondary
        Headline(
            headingXxxl = createBodyStyle(
                fontSize = 64.sp,
                lineHeight = 70.sp,
                fontFamily = secondaryFamily,
                FontWeight.Bold,
            ),
            headingXxl = createBodyStyle(
                fontSize = 56.sp,
                lineHeight = 62.sp,
                fontFamily = secondaryFamily,
                FontWeight.Bold,
            ),
            headingXl = createBodyStyle(
                fontSize = 48.sp,
                lineHeight = 53.sp,
                fontFamily = secondaryFamily,
                FontWeight.Bold,
            ),
            headingL = createBodyStyle(
                fontSize = 36.sp,
                lineHeight = 40.sp,
                fontFamily = secondaryFamily,
                FontWeight.Bold,
            ),
            headingMBold = WeightedText(
                createBodyStyle(
                    fontSize = 28.sp,
                    lineHeight = 31.sp,
                    fontFamily = secondaryFamily,
                )
            ),
            headingMRegular = WeightedText(
                createBodyStyle(
                    fontSize = 22.sp,
                    lineHeight = 24.sp,
                    fontFamily = secondaryFamily,
                )
            ),
            headingSBold = WeightedText(
                createBodyStyle(
                    fontSize = 20.sp,
                    lineHeight = 22.sp,
                    fontFamily = secondaryFamily,
                )
            ),
            headingSRegular = WeightedText(
                createBodyStyle(
                    fontSize = 16.sp,
                    lineHeight = 18.sp,
                    fontFamily = secondaryFamily,
                )
            ),
            headingXsRegular = WeightedText(
                createBodyStyle(
                    fontSize = 14.sp,
                    lineHeight = 15.sp,
                    fontFamily = secondaryFamily,
                )
            )
        )

    /**
     * Every body style goes through createBodyStyle with primaryFamily and no weight, so even
     * bodyLBold leaves fontWeight null. Line heights are 1.5 times size: 20 to 30, 18 to 27, 16 to
     * 24 and 14 to 21.
     */
    private val body: Body =
        Body(
            // Sizes - Body Font Family: Primary
            bodyLRegular = TextSize(
                createBodyStyle(
                    fontSize = 20.sp,
                    lineHeight = 30.sp,
                    fontFamily = primaryFamily,
                )
            ),
            bodyLBold = TextSize(
                createBodyStyle(
                    fontSize = 18.sp,
                    lineHeight = 27.sp,
                    fontFamily = primaryFamily,
                )
            ),
            bodyMRegular = TextSize(
                createBodyStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontFamily = primaryFamily,
                )
            ),
            bodySRegular = TextSize(
                createBodyStyle(
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    fontFamily = primaryFamily,
                )
            )
        )

    /**
     * Both button styles fix weight FontWeight.Bold and use primaryFamily. Line height is size plus 4:
     * 18 to 22 and 14 to 18.
     */
    private val button2: Button2 =
        Button2(
            buttonActivateMedium = TextStyle(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFamily,
                platformStyle = PlatformTextStyle(true),
                lineHeight = 22.sp,
            ),
            buttonActivateSmall = TextStyle(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFamily,
                platformStyle = PlatformTextStyle(true),
                lineHeight = 18.sp,
            )
        )

    /**
     * createCaptionStyle gives every link weight FontWeight.Bold. Sizes step 18, 14, 12, with line
     * heights 24, 18, 14.
     */
    private val link: Link =
        Link(
            linkLBold = createCaptionStyle(18.sp, 24.sp),
            linkMBold = createCaptionStyle(14.sp, 18.sp),
            linkSBold = createCaptionStyle(12.sp, 14.sp),
        )

    /**
     * Form labels come from createHeadingStyle, which sets no weight, so they match the link sizes
     * and line heights, 18 to 24, 14 to 18 and 12 to 14, but stay unweighted where links are Bold.
     */
    private val forms: Forms =
        Forms(
            formLabelLRegular = createHeadingStyle(18.sp, 24.sp),
            formLabelMRegular = createHeadingStyle(14.sp, 18.sp),
            formLabelSRegular = createHeadingStyle(12.sp, 14.sp),
        )

    /**
     * The only style here with weight FontWeight.Medium. Its hoverTextDecoration is the same TextDecoration.Underline used
     * by forms and links.
     */
    private val breadcrumb: Breadcrumb =
        Breadcrumb(
            textStyle = TextStyle(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = primaryFamily,
                platformStyle = PlatformTextStyle(true),
                lineHeight = 18.sp,
            ),
            hoverTextDecoration = TextDecoration.Underline
        )

    /**
     * The one non-heading style on secondaryFamily; it sets no weight, so fontWeight stays null,
     * and its line height is 1.5 times size, 16 to 24.
     */
    private val notification: TextStyle =
        TextStyle(
            color = ColorPaletteSecondary
                .palette
                .text
                .primary,
            fontSize = 16.sp,
            fontFamily = secondaryFamily,
            platformStyle = PlatformTextStyle(true),
            lineHeight = 24.sp
        )

    /**
     * The only public member; it must stay below the seven values it passes in, since object
     * properties are set in declaration order.
     */
    val theme: Typography =
        Typography(
            headline = typography,
            body = body,
            button2 = button2,
            link = link,
            forms = forms,
            breadcrumb = breadcrumb,
            notification = notification
        )

    /**
     * Wraps a TextStyle in FormTextStyles with Underline as hover decoration, the same shape
     * createCaptionStyle builds but without a weight. It reads primaryFamily directly and passes
     * no fontWeight, so the result's weight is null; for example, 14.sp and 18.sp give
     * formLabelMRegular.
     */
    private fun createHeadingStyle(
        fontSize: TextUnit,
        lineHeight: TextUnit,
    ): FormTextStyles =
        FormTextStyles(
            textStyle = TextStyle(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = fontSize,
                fontFamily = primaryFamily,
                platformStyle = PlatformTextStyle(true),
                lineHeight = lineHeight
            ),
            hoverTextDecoration = TextDecoration.Underline
        )

    /**
     * Builds the LinkVariant used by link, always with weight FontWeight.Bold and primaryFamily.
     */
    private fun createCaptionStyle(
        fontSize: TextUnit,
        lineHeight: TextUnit,
    ): LinkVariant =
        LinkVariant(
            textStyle = TextStyle(
                color = ColorPaletteSecondary
                    .palette
                    .text
                    .primary,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFamily,
                platformStyle = PlatformTextStyle(true),
                lineHeight = lineHeight
            ),
            hoverTextDecoration = TextDecoration.Underline
        )

    /**
     * Takes the family as an argument, which lets the heading group use secondaryFamily and the
     * body group use primaryFamily through one helper. Weight defaults to null: headingL passes
     * 36.sp, 40.sp, secondaryFamily and FontWeight.Bold, while headingMBold passes only 28.sp,
     * 31.sp and secondaryFamily, leaving its weight unset.
     */
    private fun createBodyStyle(
        fontSize: TextUnit,
        lineHeight: TextUnit,
        fontFamily: FontFamily,
        fontWeight: FontWeight? = null,
    ): TextStyle =
        TextStyle(
            color = ColorPaletteSecondary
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
