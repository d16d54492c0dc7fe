package airportlist

import airport.model.AirportItemUiModel

/**
 * A heading between groups of rows; it cannot be chosen.
 */
data class SubGroupHeaderItem(
    override val uiModel: AirportItemUiModel,
    override val highlights: List<IntRange> = emptyList(),
) : AirportListItem() {
    /** A heading never matches a search; only rows that can be chosen stay in a filtered list. */
    override fun matches(constraint: String): Boolean = false

    override fun highlight(constraint: String): AirportListItem = copy(highlights = rangesOf(constraint))
}
