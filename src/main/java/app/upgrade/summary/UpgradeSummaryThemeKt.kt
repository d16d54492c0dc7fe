/*
 * Creates an UpgradeSummaryTheme during composition, remembered by flavor alone. Colors and
 * typography are read on every composition, yet only a flavor change rebuilds the theme, so a
 * palette change by itself keeps the earlier values.
 */
package app.upgrade.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.resources4.DesyAppTheme
import designsystem.flavor.AirlineFlavor

@Composable
fun rememberUpgradeSummaryTheme(flavor: AirlineFlavor = DesyAppTheme.flavor): UpgradeSummaryTheme {
    val desyColors = DesyAppTheme.colors
    val desyTypography = DesyAppTheme.typography
    val theme: UpgradeSummaryTheme = remember(flavor) {
        UpgradeSummaryTheme(
            airlineFlavor = flavor,
            desyColors = desyColors,
            desyTypography = desyTypography
        )
    }
    return theme
}
