/*
 * Turns each flight feedback id in the map into its string form, in iteration order.
 */
package feedback3

import app.feedback.source.FlightFeedbackId
import app.feedback.FeedbackFlightData

class PlannedFeedbackKeyMapper {
    fun mapToKeys(data: Map<FlightFeedbackId, FeedbackFlightData>) =
        data.entries.map { (key, _) ->
            key.toString()
        }.toList()
}
