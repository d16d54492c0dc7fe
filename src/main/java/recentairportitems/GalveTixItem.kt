package recentairportitems

import airport.model.AirportItemUiModel

/**
 * A row of the chooser's recent searches: the airport (or city) to choose again, and the text shown
 * beside its name.
 */
data class GalveTixItem(
    val airport: AirportItemUiModel,
    val recentSearchesAsString: String,
)
