package com.ixlelia.lhgroupapp.airport

import airport.model.AirportItemUiModel

/**
 * What the airport chooser screen reports to [AirportChooserViewModel].
 */
sealed interface AirportChooserEvent {
    /** The screen's view was created; loads the airports and recent searches. */
    data object Init : AirportChooserEvent

    data object BackClicked : AirportChooserEvent

    data object HelpClicked : AirportChooserEvent

    /** The link of the recent-searches header. */
    data object ClearRecentAirports : AirportChooserEvent

    data class SearchQueryChanged(val text: String) : AirportChooserEvent

    data class AirportSelected(val airportItemUiModel: AirportItemUiModel) : AirportChooserEvent

    /** The destination-finder button. */
    data object NorriNoClicked : AirportChooserEvent
}
