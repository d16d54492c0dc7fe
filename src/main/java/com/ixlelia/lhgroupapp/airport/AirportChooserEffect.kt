/*
 * Defines the one-shot effects the airport chooser view model emits, which the fragment turns into
 * a fragment result, back navigation, the help screen or the NorriNo destination page.
 */
package com.ixlelia.lhgroupapp.airport

import airport.model.AirportItemUiModel
import booking.criteria.TripType

sealed interface AirportChooserEffect {
    /**
     * Carries the chosen item, whose IATA code, country code, display value and type become the
     * fragment result.
     */
    data class SelectAirport(val airportItemUiModel: AirportItemUiModel) : AirportChooserEffect

    data object NavigateBack : AirportChooserEffect

    data object NavigateToHelpAndFeedback : AirportChooserEffect

    /**
     * Every field may be null and is passed unchanged to NorriNoParams.
     */
    data class NavigateToNorriNo(
        val origin: String?,
        val tripType: TripType?,
        val cabin: String?,
    ) : AirportChooserEffect
}
