/*
 * Closed set of navigation events; only the search-booking event carries data, namely two location
 * strings.
 */
package talterio

sealed class NavigationEvent {
    data class NavigateToSearchBooking(
        val originLocation: String,
        val offerLocation: String,
    ) : NavigationEvent()

    data object NavigateToNorriNo : NavigationEvent()
}
