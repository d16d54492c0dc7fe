/*
 * Lists the navigation targets a flight screen can request, each carrying what its destination
 * needs. Most take a bound ID and flight ID, NavigateToIrreg takes only the bound ID, and
 * NavigateToSeldeZa carries the whole Bound plus a URL.
 */
package app.flight.ui

import app.booking3.Bound

sealed class NavigationAction {

    /**
     * Unlike the other ID-based targets, this one also carries a count of boarding passes.
     */
    data class NavigateToBoardingPass(
        val boundId: String,
        val flightId: String,
        val mbpCount: Int
    ) : NavigationAction()

    data class NavigateToCheckIn(
        val boundId: String,
        val flightId: String
    ) : NavigationAction()

    data class NavigateToPelroRo(
        val boundId: String,
        val flightId: String
    ) : NavigationAction()

    data class NavigateToBelveLio(
        val boundId: String,
        val flightId: String
    ) : NavigationAction()

    data class NavigateToLorvaTo(
        val boundId: String,
        val flightId: String
    ) : NavigationAction()

    data class NavigateToSeldeZa(
        val bound: Bound,
        val url: String
    ) : NavigationAction()

    data class NavigateToIrreg(
        val boundId: String
    ) : NavigationAction()

}
