package app.flightstatus.ui

import app.ui.flightcard.FlightCardUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The flight-status result list: one card per flight found, and whether a search is running.
 */
data class FlightStatusUiState(
    val originList: ImmutableList<FlightCardUiModel>,
    val isLoading: Boolean,
)
