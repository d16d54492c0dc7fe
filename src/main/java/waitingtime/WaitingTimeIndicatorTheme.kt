package waitingtime

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.calvizo.SemanticColors
import designsystem.AppTheme
import availability.AvailabilityStatus
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.LhColors

/**
 * Shape theme adapter for flavor waitingTimeIndicator input.
 *
 * @property size element size.
 * @property colorLow Leveling based on the number of elements - low.
 * @property colorMedium Leveling based on the number of elements - medium.
 * @property colorFull Leveling based on the number of elements - full.
 * @property colorOpen Leveling based on the number of elements - open.
 * @property colorClosed Leveling based on the number of elements - closed.
 */
open class WaitingTimeIndicatorTheme(
    val size: DpSize = DpSize(8.dp, 24.dp),
    val shape: CornerBasedShape = RoundedCornerShape(3.dp),
    val colorLow: Color,
    val colorMedium: Color,
    val colorFull: Color,
    val colorOpen: Color,
    val colorClosed: Color,
) {

    /**
     * Get color for leveling configuration
     *
     * @param indicator Leveling for the indicator.
     */
    fun colorFor(indicator: AvailabilityStatus): Color {
        // Any status not matched below falls back to colorLow, so a new status renders as low
        // until it gets its own branch.
        return when (indicator) {
            AvailabilityStatus.LOW -> {
                colorLow
            }
            AvailabilityStatus.MEDIUM -> {
                colorMedium
            }
            AvailabilityStatus.FULL -> {
                colorFull
            }
            AvailabilityStatus.OPEN -> {
                colorOpen
            }
            AvailabilityStatus.CLOSED -> {
                colorClosed
            }
            else -> colorLow
        }
    }

    /**
     * These objects are private and reachable only through value. All of them keep the default 8
     * dp wide by 24 dp tall size and the default shape.
     */
    private object WaitingTimeIndicatorThemeSn : WaitingTimeIndicatorTheme(
        colorLow = SemanticColors.brandIndigo,
        colorMedium = SemanticColors.brandGold,
        colorFull = SemanticColors.brandAmber,
        colorOpen = SemanticColors.brandBlue,
        colorClosed = SemanticColors.brandSlate,
    )

    private object WaitingTimeIndicatorThemeOs : WaitingTimeIndicatorTheme(
        colorLow = designsystem.theme.inverseSurface,
        colorMedium = designsystem.theme.onErrorContainer,
        colorFull = designsystem.theme.secondaryContainer,
        colorOpen = designsystem.theme.inversePrimary,
        colorClosed = designsystem.theme.onSecondary,
    )

    private object WaitingTimeIndicatorThemeLh : WaitingTimeIndicatorTheme(
        colorLow = LhColors.colorLow,
        colorMedium = LhColors.colorMedium,
        colorFull = LhColors.colorFull,
        colorOpen = LhColors.colorOpen,
        colorClosed = LhColors.colorClosed,
    )

    private object WaitingTimeIndicatorThemeLx : WaitingTimeIndicatorTheme(
        colorLow = ui.theme.ThemeColors.onError,
        colorMedium = ui.theme.ThemeColors.outlineVariant,
        colorFull = ui.theme.ThemeColors.error,
        colorOpen = ui.theme.ThemeColors.inversePrimary,
        colorClosed = ui.theme.ThemeColors.onBackground
    )

    /**
     * Companion object to access [WaitingTimeIndicatorTheme] based on [AppTheme.currentFlavor].
     */
    companion object {
        /**
         * Unlike TelbeLixTheme, there is no "az" branch here, so that flavor reaches the else and
         * throws UnsupportedFlavorException. A new flavor needs both a private object and a
         * branch.
         */
        val value: WaitingTimeIndicatorTheme
            @Composable
            get() = when (AppTheme.flavor()) {
                "lh" -> WaitingTimeIndicatorThemeLh
                "os" -> WaitingTimeIndicatorThemeOs
                "sn" -> WaitingTimeIndicatorThemeSn
                "lx" -> WaitingTimeIndicatorThemeLx
                else -> throw UnsupportedFlavorException(
                    flavor = AppTheme.flavor(),
                )
            }
    }
}
