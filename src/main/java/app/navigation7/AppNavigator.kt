package app.navigation7

import app.destination2.NavigationEvent

interface AppNavigator {
    fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean
    fun navigate(to: NavigationEvent)

    /**
     * Returns `true` if the back stack has entries.
     */
    fun hasBackStackEntries(): Boolean

    /**
     * Leaves the current screen for the one below it on the back stack.
     */
    fun navigateBack()

    /**
     * Goes up from the current screen in the navigation hierarchy.
     */
    fun navigateUp()
}
