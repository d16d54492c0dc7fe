/*
 * Builds the trips UI model from a trip count. The count picks the plural string and fills its
 * placeholder, and the result becomes one bold segment.
 */
package app.trips2

import app.locale2.StringResources
import app.locale2.findRange
import app.markdown.removeEmphasisMarkers
import app.resources3.ThemeIds
import app.richtext.TextSegment

class TripsInfoUiModelMapper(private val stringProvider: StringResources) {

    private fun createTrips(tripsCount: Int): List<TextSegment> {
        // Emphasis markers are removed from the text. Bolding comes instead from the ranges found
        // for the count's digits, for example "3" when there are three trips.
        val qtyTrips = (
            stringProvider.getPluralFormatted(
                ThemeIds.upcomingTripsCount, tripsCount, tripsCount
            )
        ).removeEmphasisMarkers()
        return listOf(
            TextSegment.BoldSegment(
                text = qtyTrips,
                ranges = listOf(
                    qtyTrips.findRange(tripsCount.toString()),
                    qtyTrips.findRange(tripsCount.toString())
                )
            )
        )
    }

    fun createUiModel(tripsCount: Int) =
        TripsInfoUiModel(
            upcomingTrips = createTrips(tripsCount)
        )
}
