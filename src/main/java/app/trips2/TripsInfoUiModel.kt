/*
 * Holds the styled text segments that TripsInfo renders.
 */
package app.trips2

import app.richtext.TextSegment

data class TripsInfoUiModel(
    val upcomingTrips: List<TextSegment>
)
