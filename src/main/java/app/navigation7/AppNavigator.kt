package app.navigation7

import app.destination2.NavigationEvent

interface AppNavigator {
    fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean
    fun navigate(to: NavigationEvent)

    /**
     * Returns `true` if the back stack has entries.
     */
    fun hasBackStackEntries(): Boolean
}
