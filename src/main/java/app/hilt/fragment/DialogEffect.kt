/*
 * One-shot effects the view model emits and the fragment acts upon.
 */
package app.hilt.fragment

import app.destination2.NavigationEvent

sealed class DialogEffect {
    data object DismissDialog : DialogEffect()
    data class NavigateToWebView(val navigationDestination: NavigationEvent) : DialogEffect()
}
