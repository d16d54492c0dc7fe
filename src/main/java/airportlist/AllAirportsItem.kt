package airportlist

import airport.model.AirportItemUiModel

/**
 * A city with several airports: choosing it searches all of them.
 */
data class AllAirportsItem(
    override val uiModel: AirportItemUiModel,
    override val highlights: List<IntRange> = emptyList(),
) : AirportListItem() {
    override fun highlight(constraint: String): AirportListItem = copy(highlights = rangesOf(constraint))
}
