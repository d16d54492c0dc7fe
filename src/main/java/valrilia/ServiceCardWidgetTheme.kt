/*
 * Maps an app flavor string to a fixed set of card text styles and a tint colour, one singleton
 * per supported flavor. The service card reads titleStyle, subtitleStyle and titleTintColor from
 * whichever object forFlavor returns. Each style and colour is taken from that flavor's own theme
 * package when the object is first accessed.
 */
package valrilia

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme3.AppColors
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.DarkTypography
import lhtheme.LhColors
import lxtheme.AppTypography as ThemeTypography
import ui.theme.ThemeColors
import ostheme.error as osError
import ostheme.headlineMedium as osHeadlineMedium
import ostheme.labelSmall as osLabelSmall
import app.calvizo.ColorPalette
import app.calvizo.TextStyles

/**
 * The sealed hierarchy means the five data objects below are the only themes; the constructor
 * values stay private behind the three public getters.
 */
internal sealed class ServiceCardWidgetTheme(
    private val textStyleTitle: TextStyle,
    private val textStyleSubtitle: TextStyle,
    private val tintColorTitle: Color,
) {
    // The card number line uses the subtitle style, the status line the title style
    val titleStyle: TextStyle
        get() = textStyleSubtitle

    val subtitleStyle: TextStyle
        get() = textStyleTitle

    val titleTintColor: Color
        get() = tintColorTitle

    /**
     * Unlike the other four, this theme takes card-specific styles and tint rather than general
     * headline, label and error values.
     */
    data object LhServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = DarkTypography.cardTitle,
        textStyleSubtitle = DarkTypography.cardSubtitle,
        tintColorTitle = LhColors.cardTitleTint,
    )

    /**
     * The tint uses the theme's error colour, as do the lx, os and sn themes.
     */
    data object AzServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = AppTypography.headlineMedium,
        textStyleSubtitle = AppTypography.bodyMedium,
        tintColorTitle = AppColors.error,
    )

    data object OsServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = osHeadlineMedium,
        textStyleSubtitle = osLabelSmall,
        tintColorTitle = osError,
    )

    data object LxServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = ThemeTypography.headlineMedium,
        textStyleSubtitle = ThemeTypography.labelMedium,
        tintColorTitle = ThemeColors.error,
    )

    data object SnServiceCardWidgetTheme : ServiceCardWidgetTheme(
        textStyleTitle = TextStyles.headlineSmall,
        textStyleSubtitle = TextStyles.labelSmall,
        tintColorTitle = ColorPalette.error,
    )

    /**
     * Named companion, so callers can write ServiceCardWidgetTheme.forFlavor(...) without naming
     * ThemeFactory.
     */
    companion object ThemeFactory {
        /**
         * Matching is exact and case-sensitive: "lh" returns the Lh theme, while "LH", "" or any
         * other string throws UnsupportedFlavorException carrying that string.
         */
        @Throws(UnsupportedFlavorException::class)
        fun forFlavor(flavor: String): ServiceCardWidgetTheme =
            when (flavor) {
                "lh" -> LhServiceCardWidgetTheme
                "lx" -> LxServiceCardWidgetTheme
                "os" -> OsServiceCardWidgetTheme
                "sn" -> SnServiceCardWidgetTheme
                "az" -> AzServiceCardWidgetTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
    }
}
