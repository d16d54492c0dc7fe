package deeplink

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Where a navigation event resolved by a feature leads: an action of the nav graph, or a route
 * given as a deep link template (a string resource with {placeholder}s) and the values to put in.
 */
sealed class DeeplinkRequest {
    data class NavGraphTarget(
        val directions: NavDirections,
        val navOptions: NavOptions? = null,
    ) : DeeplinkRequest()

    data class RouteTarget(
        @StringRes val deeplinkType: Int,
        val replacements: Map<String, Any?> = emptyMap(),
    ) : DeeplinkRequest()
}
