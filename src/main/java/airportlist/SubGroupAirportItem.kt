/*
 * Row for one airport under its city's grouped entry; highlight returns a copy holding the query's
 * match ranges in its name.
 */
package airportlist

import airport.model.AirportItemUiModel

/**
 * One airport listed under its city's [AllAirportsItem].
 */
data class SubGroupAirportItem(
    override val uiModel: AirportItemUiModel,
    override val highlights: List<IntRange> = emptyList(),
) : AirportListItem() {
    override fun highlight(constraint: String): AirportListItem = copy(highlights = rangesOf(constraint))
}
