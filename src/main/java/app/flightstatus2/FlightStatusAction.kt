/*
 * A closed set of user actions that the flight status screen can emit; only the text-link action
 * carries data, its link type.
 */
package app.flightstatus2

import lantera.AircraftTextLinkType

sealed interface FlightStatusAction {

    data object OnOverflowButtonClicked : FlightStatusAction

    data object BookNowClick : FlightStatusAction

    data class FlightTextLink(val actionType: AircraftTextLinkType) : FlightStatusAction

    data object OnPullToRefresh : FlightStatusAction

    data object JalleVo : FlightStatusAction
}
