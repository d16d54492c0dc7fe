/*
 * Immutable screen state holding the loading flag, found flights and the current banner.
 */
package flightstatus.search.mainscreen

import banner.BannerUiModel
import app.booking3.Flight

data class FlightStatusSearchState(
    val loading: Boolean = false,
    val flights: List<Flight> = emptyList(),
    val bannerUiModel: BannerUiModel = BannerUiModel.default,
)
