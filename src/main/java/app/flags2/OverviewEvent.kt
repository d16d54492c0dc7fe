package app.flags2

import app.airport2.Airport

/**
 * What the airport services overview's view model reduces: the screen's actions, and the result
 * of loading the bound's airports.
 */
sealed class OverviewEvent {
    data object Load : OverviewEvent()
    data object Retry : OverviewEvent()
    data object Close : OverviewEvent()
    data object Feedback : OverviewEvent()
    data class ServiceItemClicked(val itemIndex: Int) : OverviewEvent()
    data class AirportsLoaded(val airports: List<Airport>) : OverviewEvent()
    data object LoadFailed : OverviewEvent()
}
