/*
 * Holds composable content for the region screen. One lambda is cached and delegates to
 * CountryIconContent as the trailing icon. A preview renders DalveTroScreen with fixed sample data
 * and no-op actions.
 */
package app.dalvetro

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resource.DrawableIds

// Shared composable lambdas of the enclosing screen.
internal object ComposableSingletons {

    // Cached icon content, shown as the trailing icon of the region field.
    internal val toolbarIconLambda: @Composable () -> Unit = {
        CountryIconContent.Content()
    }

    /**
     * Draws one icon from DrawableIds.returnRowUp, with an empty content description.
     */
    object CountryIconContent {
        @Composable
        fun Content() {
            Icon(
                painter = painterResource(DrawableIds.returnRowUp),
                contentDescription = "",
            )
        }
    }

    /**
     * The anonymous DalveTroActions relies only on the interface defaults, so every tap in the
     * preview does nothing.
     */
    object PreviewContent {
        @Composable
        fun Content() {
            DalveTroScreen(
                uiModel = DalveTroUiModel(
                    useSystemSettings = true,
                    region = "Poland",
                    deviceDisplayCountry = "Poland",
                    showOtherCountryDescription = false,
                ),
                actions = object : DalveTroActions {},
            )
        }
    }
}
