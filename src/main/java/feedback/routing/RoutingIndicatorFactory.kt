/*
 * Builds the view data for a flight-feedback routing header. The output has a bold route line of
 * departure, arrow icon and arrival, plus an operated-by sentence with the flight number and date
 * in bold. It also has an index label. create runs the three builders independently and bundles
 * their results into RoutingViewData.
 */
package feedback.routing

import app.feedback.FeedbackFlightData
import app.locale2.StringResources
import app.locale2.findRange
import app.locale2.nonBreakingSpaces
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.richtext.TextSegment
import format.DateTimeFormatter2

class RoutingIndicatorFactory(
    private val stringProvider: StringResources,
    private val dateTimeFormatter: DateTimeFormatter2,
) {

    fun create(
        feedback: FeedbackFlightData,
        currentFlight: Int,
        numberOfFLights: Int
    ): RoutingViewData {
        val operatedByAnnotatedText = buildOperatedByText(
            feedback = feedback
        )
        val routingAnnotatedText = buildRoutingText(
            feedback = feedback
        )
        val indexIndicator = formatFlightIndex(
            currentFlight = currentFlight,
            numberOfFLights = numberOfFLights
        )
        return RoutingViewData(
            routingAnnotatedText = routingAnnotatedText,
            operatedByAnnotatedText = operatedByAnnotatedText,
            indexIndicator = indexIndicator
        )
    }

    private fun formatFlightIndex(currentFlight: Int, numberOfFLights: Int): String {
        // Example: currentFlight 2 and numberOfFLights 3 give "2/3".
        return "$currentFlight/$numberOfFLights"
    }

    private fun buildOperatedByText(feedback: FeedbackFlightData): List<TextSegment> {
        // The same converted date string is inserted into the sentence and later searched for, so
        // its bold range matches the inserted text.
        val flightDate = dateTimeFormatter.formatDate(feedback.date).nonBreakingSpaces()
        val signatureText = stringProvider.getFormatted(
            ResourceIds.feedback_operated_by,
            feedback.flightNumber, feedback.airlineName, flightDate
        )
        // Bold ranges are found by searching the formatted sentence, so they rely on the flight
        // number and date appearing in it verbatim.
        return listOf(
            TextSegment.BoldSegment(
                signatureText,
                ranges = listOf(
                    signatureText.findRange(feedback.flightNumber),
                    signatureText.findRange(flightDate)
                )
            )
        )
    }

    private fun buildRoutingText(feedback: FeedbackFlightData): List<TextSegment> {
        // Three segments in reading order: departure code, arrow icon with an empty string
        // argument, then arrival code.
        return listOf(
            TextSegment.BoldSegment(feedback.departureIata),
            TextSegment.InlineIconSegment(DrawableIds.ic_route_arrow, ""),
            TextSegment.BoldSegment(feedback.arrivalIata)
        )
    }
}
