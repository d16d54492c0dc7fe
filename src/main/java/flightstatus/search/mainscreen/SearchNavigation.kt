/*
 * One-off navigation effects from the search view model; both result destinations receive the
 * whole flight list, and the flight count decides which screen is used.
 */
package flightstatus.search.mainscreen

import app.booking3.Flight

sealed class SearchNavigation {
    data object NavigateBack : SearchNavigation()

    data class NavigateToFlightStatusSingleResult(
        val flights: List<Flight>,
    ) : SearchNavigation()

    data class NavigateToFlightStatusResultList(
        val flights: List<Flight>,
    ) : SearchNavigation()

    data object NavigateToFeedback : SearchNavigation()

    data object NavigateToServiceNotSupported : SearchNavigation()
}
