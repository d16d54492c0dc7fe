/*
 * Turns a click event into a flat string parameter map and passes it, with the tracking event, to
 * the TrackingManager. Every map starts with origin and trip type. The event subtype then adds a
 * card order, fare details with a decision id, or comma-joined lists describing each destination
 * card followed by a decision id entry.
 */
package app.tracking

import app.tracking7.ClickTrackingEvent
import app.tracking7.ClickTrackingEvent.TalteRioFinderCardClick
import app.tracking7.ClickTrackingEvent.FareTeaserDynamicClick
import app.tracking7.ClickTrackingEvent.ResultTrackingData
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent

class TripTrackingReporter(private val trackingManager: TrackingManager) {

    private fun buildTrackingParams(trackingData: ClickTrackingEvent): Map<String, String> {
        var baseParams = mapOf(
            "bound.origin" to trackingData.origin,
            "bound.TripType" to trackingData.tripType
        )

        val specificParams = when (trackingData) {
            is TalteRioFinderCardClick -> mapOf("ga_hs_order" to trackingData.order.toString())
            is FareTeaserDynamicClick -> mapOf(
                "bound.destination" to trackingData.destination,
                "ga_hs_price" to "${trackingData.price} ${trackingData.currency}",
                "ga_hs_order" to trackingData.order.toString(),
                "filter.element.elementName" to "decisionId_PDP",
                "filter.element.elementType" to "apiData",
                "filter.element.elementValue" to "calculated",
                "filter.element.userInput" to trackingData.decisionId,
            )
            is ResultTrackingData -> {
                // These four lists stay index-aligned, so position i in every joined string
                // describes the same element.
                val elementNames = mutableListOf<String>()
                val elementTypes = mutableListOf<String>()
                val elementValues = mutableListOf<String>()
                val userInputs = mutableListOf<String>()

                (trackingData.destinations.indices).map { index ->
                    elementNames.add("card${index + 1}")
                    elementTypes.add("destination")
                    elementValues.add("display")
                    userInputs.add(trackingData.destinations[index])
                }

                // This entry is appended after all cards, so it is always last. For example,
                // destinations [A, B] give elementName "card1,card2,apiData" and userInput "A,B,"
                // followed by the decision id.
                elementNames.add("apiData")
                elementTypes.add("decisionId_PDP")
                elementValues.add("calculated")
                userInputs.add(trackingData.decisionId)

                mapOf(
                    "filter.element.elementName" to elementNames.joinToString(","),
                    "filter.element.elementType" to elementTypes.joinToString(","),
                    "filter.element.elementValue" to elementValues.joinToString(","),
                    "filter.element.userInput" to userInputs.joinToString(","),
                )
            }
        }

        // On a key clash, + keeps the right-hand value, so subtype entries would override the base
        // ones. None of the keys shown overlap.
        baseParams = baseParams + specificParams
        return baseParams
    }

    fun reportTrackingEvent(trackingEvent: TrackingEvent, trackingData: ClickTrackingEvent) {
        trackingManager.trackEventWithParameters(trackingEvent, buildTrackingParams(trackingData))
    }
}
