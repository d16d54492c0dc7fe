/*
 * Groups the text styles and colors the flight card uses, with one fixed object per app flavor.
 * The companion's value property chooses among them during composition, based on
 * AppTheme.flavor(). In all five objects, subtitleBoldTextStyle and informationTextStyle receive
 * the same style. Changing one of them for a flavor therefore needs an edit to both arguments if
 * they should stay equal.
 */
package app.flight.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import app.theme3.AppColors
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class TaltaRoTheme(
    val titleTextStyle: TextStyle,
    val subtitleTextStyle: TextStyle,
    val subtitleBoldTextStyle: TextStyle,
    val informationTextStyle: TextStyle,
    val activeTint: Color,
    val inactiveTint: Color,
    val informationTextColor: Color,
) {

    companion object {
        /** Theme matching the current app flavor. */
        val value: TaltaRoTheme
            @Composable
            get() = when (AppTheme.flavor()) {
                "az" -> AzTheme
                "lh" -> LhTheme
                "lx" -> LxTheme
                "os" -> OsTheme
                "sn" -> SnTheme
                else -> throw UnsupportedFlavorException(
                    flavor = AppTheme.flavor()
                )
            }
    }

    /**
     * Az draws from the shared AppTypography and AppColors, which are imported at the top. The
     * other flavors use their own packages.
     */
    object AzTheme : TaltaRoTheme(
        titleTextStyle = AppTypography.headlineMedium,
        subtitleTextStyle = AppTypography.bodySmall,
        subtitleBoldTextStyle = AppTypography.titleSmall,
        informationTextStyle = AppTypography.titleSmall,
        activeTint = AppColors.secondary,
        inactiveTint = AppColors.black,
        informationTextColor = AppColors.secondaryContainer
    )

    /**
     * Full package names are spelled out because several packages each define DarkTypography or
     * DarkColors, and importing them by simple name would clash.
     */
    object LxTheme : TaltaRoTheme(
        titleTextStyle = app.tls.DarkTypography.headlineMedium,
        subtitleTextStyle = app.tls.DarkTypography.headlineLarge,
        subtitleBoldTextStyle = app.tls.DarkTypography.titleSmall,
        informationTextStyle = app.tls.DarkTypography.titleSmall,
        activeTint = app.tls.DarkColors.onBackground,
        inactiveTint = app.tls.DarkColors.surface,
        informationTextColor = app.tls.DarkColors.secondary
    )

    object OsTheme : TaltaRoTheme(
        titleTextStyle = waitingtime.DarkTypography.headlineMedium,
        subtitleTextStyle = waitingtime.DarkTypography.bodySmall,
        subtitleBoldTextStyle = waitingtime.DarkTypography.labelMedium,
        informationTextStyle = waitingtime.DarkTypography.labelMedium,
        activeTint = waitingtime.DarkColors.onSecondary,
        inactiveTint = waitingtime.DarkColors.outline,
        informationTextColor = waitingtime.DarkColors.inversePrimary
    )

    object LhTheme : TaltaRoTheme(
        titleTextStyle = lh.DarkTypography.titleTextStyle,
        subtitleTextStyle = lh.DarkTypography.subtitleTextStyle,
        subtitleBoldTextStyle = lh.DarkTypography.informationTextStyle,
        informationTextStyle = lh.DarkTypography.informationTextStyle,
        activeTint = lh.LhColors.activeTint,
        inactiveTint = lh.LhColors.inactiveTint,
        informationTextColor = lh.LhColors.informationTextColor
    )

    /**
     * Sn takes its styles from TextStyles and ColorPalette instead of typography and color objects
     * named like the others.
     */
    object SnTheme : TaltaRoTheme(
        titleTextStyle = app.calvizo.TextStyles.labelMedium,
        subtitleTextStyle = app.calvizo.TextStyles.displayMediumEmphasis,
        subtitleBoldTextStyle = app.calvizo.TextStyles.headlineMedium,
        informationTextStyle = app.calvizo.TextStyles.headlineMedium,
        activeTint = app.calvizo.ColorPalette.onSecondaryContainer,
        inactiveTint = app.calvizo.ColorPalette.onSecondary,
        informationTextColor = app.calvizo.ColorPalette.tertiaryContainerTone
    )

}
