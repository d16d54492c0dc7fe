/*
 * Picks the teaser theme for the app's current flavor; the when has no else, so every Flavor value
 * must map to a theme.
 */
package app.ui.teaser

import androidx.compose.runtime.Composable
import app.resources4.DesyAppTheme
import desy.flavor.Flavor

public object TalleNexThemeProvider {

    @Composable
    public fun getCurrent(): TalleNexTheme = when (DesyAppTheme.flavor) {
        Flavor.Rialto -> fullBorderTheme
        Flavor.Lufthansa -> borderedTheme
        Flavor.Austrian -> radius0Theme
        Flavor.Brussels -> radius1Theme
        Flavor.Swiss -> narrowTheme
    }
}
