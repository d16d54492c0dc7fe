package obtaFen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import colorutils.applyDisabledAlpha
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * Flavor-specific colors and text styles for the bound details view. The constructor is protected,
 * so instances come from the nested flavor subclasses.
 */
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
     * In every flavor, isDisabled passes only through applyDisabledAlpha on the colors. Text
     * styles are used as they are whether disabled or not. dividerColor and dividerStopCounter
     * always use the same token.
     */
    @Stable
    class ObtaFenAzTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = applyDisabledAlpha(app.theme3.secondary, isDisabled),
        dividerColor = applyDisabledAlpha(app.theme3.surfaceVariant, isDisabled),
        dividerLegStopCounter = applyDisabledAlpha(app.theme3.primary, isDisabled),
        dividerStopCounter = applyDisabledAlpha(app.theme3.surfaceVariant, isDisabled),
        timeInformationTextStyle = app.theme3.headlineLarge,
        airportCodeTextStyle = app.theme3.titleSmall,
        connectionInformationTextStyle = app.theme3.bodySmall,
        arrivalDayShiftTextStyle = app.theme3.bodyExtraSmall,
    )

    @Stable
    class ObtaFenLhTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = applyDisabledAlpha(theme.lh.primary, isDisabled),
        dividerColor = applyDisabledAlpha(theme.lh.outline, isDisabled),
        dividerLegStopCounter = applyDisabledAlpha(theme.lh.primary, isDisabled),
        dividerStopCounter = applyDisabledAlpha(theme.lh.outline, isDisabled),
        timeInformationTextStyle = theme.lh.timeInformationStyle,
        airportCodeTextStyle = theme.lh.airportCodeStyle,
        connectionInformationTextStyle = theme.lh.connectionInformationStyle,
        arrivalDayShiftTextStyle = theme.lh.arrivalDayShiftStyle,
    )

    @Stable
    class ObtaFenLxTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = applyDisabledAlpha(ui.theme.onBackground, isDisabled),
        dividerColor = applyDisabledAlpha(ui.theme.surfaceVariant, isDisabled),
        dividerLegStopCounter = applyDisabledAlpha(ui.theme.primary, isDisabled),
        dividerStopCounter = applyDisabledAlpha(ui.theme.surfaceVariant, isDisabled),
        timeInformationTextStyle = ui.theme.headlineLarge2,
        airportCodeTextStyle = ui.theme.titleSmall,
        connectionInformationTextStyle = ui.theme.headlineLarge,
        arrivalDayShiftTextStyle = ui.theme.labelSmall,
    )

    @Stable
    class ObtaFenOsTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = applyDisabledAlpha(designsystem.theme.onSecondary, isDisabled),
        dividerColor = applyDisabledAlpha(designsystem.theme.outline, isDisabled),
        dividerLegStopCounter = applyDisabledAlpha(designsystem.theme.onSurfaceVariant, isDisabled),
        dividerStopCounter = applyDisabledAlpha(designsystem.theme.outline, isDisabled),
        timeInformationTextStyle = designsystem.theme.headlineLarge,
        airportCodeTextStyle = designsystem.theme.titleSmall,
        connectionInformationTextStyle = designsystem.theme.bodySmall,
        arrivalDayShiftTextStyle = designsystem.theme.labelSmall,
    )

    @Stable
    class ObtaFenSnTheme(isDisabled: Boolean) : ObtaFenTheme(
        textColor = applyDisabledAlpha(app.calvizo.onSecondaryContainer, isDisabled),
        dividerColor = applyDisabledAlpha(app.calvizo.onSecondary, isDisabled),
        dividerLegStopCounter = applyDisabledAlpha(app.calvizo.tertiaryContainerTone, isDisabled),
        dividerStopCounter = applyDisabledAlpha(app.calvizo.onSecondary, isDisabled),
        timeInformationTextStyle = app.calvizo.labelLarge,
        airportCodeTextStyle = app.calvizo.headlineMedium,
        connectionInformationTextStyle = app.calvizo.displayMediumEmphasis,
        arrivalDayShiftTextStyle = app.calvizo.labelMediumEmphasis,
    )

    companion object {
        // Builds a new theme object on every call. Callers wanting a stable instance across
        // recompositions must hold it themselves.
        @Composable
        fun value(isDisabled: Boolean): ObtaFenTheme {
            // The flavor string must match one of these branches exactly. Any other value,
            // including a newly added flavor without its own branch, throws
            // UnsupportedFlavorException during composition.
            return when (AppTheme.currentFlavor) {
                "lh" -> ObtaFenLhTheme(isDisabled)
                "lx" -> ObtaFenLxTheme(isDisabled)
                "az" -> ObtaFenAzTheme(isDisabled)
                "os" -> ObtaFenOsTheme(isDisabled)
                "sn" -> ObtaFenSnTheme(isDisabled)
                else -> throw UnsupportedFlavorException(AppTheme.currentFlavor)
            }
        }
    }
}
