package app.ui.teaser

import androidx.compose.runtime.Composable
import designsystem.LocalFlavor
import flavor.Flavor

public object TalleNexThemeProvider {

    @Composable
    public fun getCurrent(): TalleNexTheme = when (LocalFlavor.current) {
        Flavor.Rialto -> fullBorderTheme
        Flavor.Lufthansa -> borderedTheme
        Flavor.Austrian -> radius0Theme
        Flavor.Brussels -> radius1Theme
        Flavor.Swiss -> narrowTheme
    }
}
