package baggage

import baggage.items.BaggageItemUiModel

/**
 * The bags of one flight of a bound: [title] names the flight, [boundIndex] is the flight's place
 * in the bound.
 */
data class BaggageUiModel(
    val title: String,
    val items: List<BaggageItemUiModel>,
    val boundIndex: Int,
)
