/*
 * Resolves the upgrade summary's colors and text style from an airline flavor, the design-system
 * palette and the typography. Every value is fixed once, at construction.
 */
package app.upgrade.summary

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.AppColors
import designsystem.flavor.AirlineFlavor
import designsystem.typography.Typography

class UpgradeSummaryTheme(
    airlineFlavor: AirlineFlavor,
    desyColors: AppColors,
    desyTypography: Typography
) {
    /**
     * Held in Compose state but exposed read-only. The color fields below read it only once,
     * during construction.
     */
    val airlineFlavorState: AirlineFlavor by mutableStateOf(airlineFlavor)

    val baseColor: Color = desyColors.text.primary

    /**
     * Rialto tints the aircraft icon with the primary text color, while other flavors use the
     * brand primary.
     */
    val accentColor: Color = when (airlineFlavorState) {
        AirlineFlavor.Rialto -> desyColors.text.primary
        else -> desyColors.brand.primary
    }

    val contentColor: Color = when (airlineFlavorState) {
        AirlineFlavor.Austrian -> desyColors.brand.secondary
        AirlineFlavor.Lufthansa -> desyColors.brand.tertiary
        AirlineFlavor.Brussels -> desyColors.text.primary
        else -> desyColors.text.secondary
    }

    val typography: TextStyle = desyTypography.headline.large.regular
}
