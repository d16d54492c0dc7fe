/*
 * Maps the current app flavor to an entry-page theme whose color fills the page background. Each
 * of the five known flavor codes returns a fixed theme instance, and any other code throws
 * UnsupportedFlavorException. The getter is @Composable, so it can only be read during
 * composition.
 */
package app.ui.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

open class EntryPageTheme(val color: Color) {
    companion object {

        val value: EntryPageTheme
            @Composable
            get() = when (AppTheme.flavor()) {
                "lh" -> PrimaryRoute
                "lx" -> SecondaryRoute
                "os" -> OnboardingDestination
                "sn" -> MainDestination
                "az" -> SplashDestination
                else ->
                throw UnsupportedFlavorException(
                    AppTheme.flavor(),
                )
            }
    }
}
