/*
 * Returns the fixed primary and secondary navigation events and keeps no state.
 */
package app.more

import app.destination2.NavigationEvent

class MoreRouteFactory {

    fun primaryRoute() = NavigationEvent.PrimaryRoute
    fun secondaryRoute() = NavigationEvent.SecondaryRoute
}
