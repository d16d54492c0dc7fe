package airportlist

import airport.model.AirportItemUiModel

/**
 * An airport of a city that has only this one.
 */
data class SingleAirportItem(
    override val uiModel: AirportItemUiModel,
    override val highlights: List<IntRange> = emptyList(),
) : AirportListItem() {
    override fun highlight(constraint: String): AirportListItem = copy(highlights = rangesOf(constraint))
}
