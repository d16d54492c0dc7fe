/*
 * Chooses one of five fixed sets of colors and text styles by the app's flavor string, through the
 * companion's value function. Each nested subclass fills the protected constructor from a
 * different palette and typography, so callers can hold any of them as the base type with its
 * eight properties. Every color passes through applyDisabledAlpha with the same isDisabled flag
 * while text styles do not, so the disabled state changes colors only.
 */
package obtaFen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidutil.applyDisabledAlpha
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

@Stable
open class ObtaFenTheme protected constructor(
    val textColor: Color,
    val dividerColor: Color,
    val dividerLegStopCounter: Color,
    val dividerStopCounter: Color,
    val timeInformationTextStyle: TextStyle,
    val airportCodeTextStyle: TextStyle,
    val connectionInformationTextStyle: TextStyle,
    val arrivalDayShiftTextStyle: TextStyle,
) {
    /**
     * dividerColor and dividerStopCounter take the same source color and only
     * dividerLegStopCounter differs, a pattern all five themes follow.
     */
    @Stable
    class ObtaFenAzTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = app.theme3.AppColors.secondary.applyDisabledAlpha(isDisabled),
        dividerColor = app.theme3.AppColors.surfaceVariant.applyDisabledAlpha(isDisabled),
        dividerLegStopCounter = app.theme3.AppColors.primary.applyDisabledAlpha(isDisabled),
        dividerStopCounter = app.theme3.AppColors.surfaceVariant.applyDisabledAlpha(isDisabled),
        timeInformationTextStyle = app.theme3.AppTypography.headlineLarge,
        airportCodeTextStyle = app.theme3.AppTypography.titleSmall,
        connectionInformationTextStyle = app.theme3.AppTypography.bodySmall,
        arrivalDayShiftTextStyle = app.theme3.AppTypography.bodyExtraSmall,
    )

    /**
     * Here textColor and dividerLegStopCounter share the primary color, so the leg stop counter
     * divider matches the text.
     */
    @Stable
    class ObtaFenLhTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = lhtheme.LhColors.primary.applyDisabledAlpha(isDisabled),
        dividerColor = lhtheme.LhColors.outline.applyDisabledAlpha(isDisabled),
        dividerLegStopCounter = lhtheme.LhColors.primary.applyDisabledAlpha(isDisabled),
        dividerStopCounter = lhtheme.LhColors.outline.applyDisabledAlpha(isDisabled),
        timeInformationTextStyle = lhtheme.DarkTypography.headlineLarge,
        airportCodeTextStyle = lhtheme.DarkTypography.airportCode,
        connectionInformationTextStyle = lhtheme.DarkTypography.bodySmall,
        arrivalDayShiftTextStyle = lhtheme.DarkTypography.labelSmall,
    )

    /**
     * All colors and styles come from ui.theme; the same color properties are read for every
     * instance, with isDisabled deciding only the alpha.
     */
    @Stable
    class ObtaFenLxTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = ui.theme.onBackground.applyDisabledAlpha(isDisabled),
        dividerColor = ui.theme.surfaceVariant.applyDisabledAlpha(isDisabled),
        dividerLegStopCounter = ui.theme.primary.applyDisabledAlpha(isDisabled),
        dividerStopCounter = ui.theme.surfaceVariant.applyDisabledAlpha(isDisabled),
        timeInformationTextStyle = ui.theme.headlineLarge2,
        airportCodeTextStyle = ui.theme.titleSmall,
        connectionInformationTextStyle = ui.theme.headlineLarge,
        arrivalDayShiftTextStyle = ui.theme.labelSmall,
    )

    @Stable
    class ObtaFenOsTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = designsystem.theme.onSecondary.applyDisabledAlpha(isDisabled),
        dividerColor = designsystem.theme.outline.applyDisabledAlpha(isDisabled),
        dividerLegStopCounter = designsystem.theme.onSurfaceVariant.applyDisabledAlpha(isDisabled),
        dividerStopCounter = designsystem.theme.outline.applyDisabledAlpha(isDisabled),
        timeInformationTextStyle = designsystem.theme.headlineLarge,
        airportCodeTextStyle = designsystem.theme.titleSmall,
        connectionInformationTextStyle = designsystem.theme.bodySmall,
        arrivalDayShiftTextStyle = designsystem.theme.labelSmall,
    )

    /**
     * This theme reads both its palette and its text styles from app.calvizo, so each theme draws
     * from a single source.
     */
    @Stable
    class ObtaFenSnTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = app.calvizo.ColorPalette.onSecondaryContainer.applyDisabledAlpha(isDisabled),
        dividerColor = app.calvizo.ColorPalette.onSecondary.applyDisabledAlpha(isDisabled),
        dividerLegStopCounter = app.calvizo.ColorPalette.tertiaryContainerTone.applyDisabledAlpha(isDisabled),
        dividerStopCounter = app.calvizo.ColorPalette.onSecondary.applyDisabledAlpha(isDisabled),
        timeInformationTextStyle = app.calvizo.TextStyles.labelLarge,
        airportCodeTextStyle = app.calvizo.TextStyles.headlineMedium,
        connectionInformationTextStyle = app.calvizo.TextStyles.displayMediumEmphasis,
        arrivalDayShiftTextStyle = app.calvizo.TextStyles.labelMediumEmphasis,
    )

    companion object {
        /**
         * A new theme object is built on every call, with no caching. Matching is exact and
         * case-sensitive: flavor "lx" with isDisabled true yields ObtaFenLxTheme with each color
         * passed through applyDisabledAlpha(true), while "LX" throws UnsupportedFlavorException.
         */
        @Composable
        fun value(isDisabled: Boolean): ObtaFenTheme {
            return when (AppTheme.flavor) {
                "lh" -> ObtaFenLhTheme(isDisabled)
                "lx" -> ObtaFenLxTheme(isDisabled)
                "az" -> ObtaFenAzTheme(isDisabled)
                "os" -> ObtaFenOsTheme(isDisabled)
                "sn" -> ObtaFenSnTheme(isDisabled)
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
        }
    }
}
