/*
 * Builds a RoutingIndicatorUiModel for one visible leg of a multi-flight itinerary. The visible
 * flight's description is formatted once and reused for the bold description line and for the
 * accessibility mapper. The routing row is a flat list in which airport codes sit at even indices
 * and spacers at odd ones. Leg i therefore spans indices 2i to 2i+2, and those three entries are
 * highlighted.
 */
package lorvato.routingindicator.ui

import app.booking3.Flight
import app.resource.DrawableIds
import app.resources3.ResourceIds
import datetime.format.DateTimeFormatter2
import flight.routing.RoutingIndicatorA11yUiModelMapper
import app.locale2.StringResources
import strings.bidiWrap
import strings.highlightText
import strings.truncate
import app.richtext.TextSegment

class RoutingIndicatorUiModelMapper(
    private val stringProvider: StringResources,
    private val dtf: DateTimeFormatter2,
    private val routingIndicatorA11yUiModelMapper: RoutingIndicatorA11yUiModelMapper,
) {
    fun createUiModel(visibleFlightIndex: Int, flights: List<Flight>): RoutingIndicatorUiModel {
        // visibleFlightIndex must be a valid index into flights, or this access throws.
        val flight = flights[visibleFlightIndex]
        val newFlightDescription = buildFlightDescription(flight)

        return RoutingIndicatorUiModel(
            buildRoutingItems(visibleFlightIndex, flights),
            buildOperatedByItems(flight, newFlightDescription),
            routingIndicatorA11yUiModelMapper.map(visibleFlightIndex, flights, newFlightDescription)
        )
    }

    private fun buildFlightDescription(flight: Flight): String {
        val from = flight.flightNumber.toString()
        val airline = flight.operatingAirline.truncate(23)
        val datetime = dtf.formatDateTime(flight.schedule.departureTime).bidiWrap()

        // Code-share flights use the template with an extra argument, the operating flight number,
        // placed between the airline and the date.
        return if (flight.isCodeShare) {
            stringProvider.getString(
                ResourceIds.flightDescriptionWithOperatingFlight,
                from, airline, flight.operatingFlightNumber.toString(), datetime
            )
        } else {
            stringProvider.getString(
                ResourceIds.flightDescription, from, airline, datetime
            )
        }
    }

    private fun buildRoutingItems(
        visibleFlightIndex: Int, flights: List<Flight>
    ): List<TextSegment> {
        // Example: flights A→B and B→C give texts [A, placeholder, B, placeholder, C]. With
        // visibleFlightIndex 1 the range is 2..4, so B, the second spacer and C are highlighted.
        return buildItemTexts(flights).mapIndexed { index, item ->
            val flightRange = getFlightRange(visibleFlightIndex)
            val isHighlighted = index in flightRange

            // Odd indices always hold placeholders, so their text is discarded and an icon segment
            // is drawn instead.
            if (isOddIndex(index)) createSpacerItem(isHighlighted)
            else createTextItem(item, isHighlighted)
        }
    }

    private fun buildItemTexts(flights: List<Flight>): List<String> {
        val itemTexts = mutableListOf<String>()

        // Only the first flight adds its origin; later flights add only a destination, so each
        // later leg's origin is taken to be the previous destination. n flights yield 2n+1
        // entries, and no flights yield an empty list.
        flights.forEachIndexed { index, flight ->
            if (index == 0) {
                itemTexts.add(addBom(flight.origin.code))
                itemTexts.add("") // placeholder for the spacer item
                itemTexts.add(addBom(flight.destination.code))
            } else {
                itemTexts.add("") // placeholder for the spacer item
                itemTexts.add(addBom(flight.destination.code))
            }
        }

        return itemTexts
    }

    /**
     * Marks two substrings of the description for highlighting: the flight number and the
     * departure time. The time is formatted and wrapped exactly as in buildFlightDescription, so
     * the highlighted text matches what the description contains.
     */
    private fun buildOperatedByItems(flight: Flight, newFlightDescription: String): List<TextSegment> {
        val flightDepartureName = flight.flightNumber.toString()
        val flightArrivalName = dtf.formatDateTime(flight.schedule.departureTime).bidiWrap()

        return listOf(
            TextSegment.BoldSegment(
                newFlightDescription,
                listOf(
                    newFlightDescription.highlightText(flightDepartureName),
                    newFlightDescription.highlightText(flightArrivalName)
                )
            )
        )
    }

    private fun createSpacerItem(isHighlighted: Boolean) =
        TextSegment.IconSegment(DrawableIds.spacerIcon, "", isHighlighted)

    private fun createTextItem(item: String, isHighlighted: Boolean) =
        TextSegment.StandardSegment(item, isHighlighted)

    /**
     * For visibleFlightIndex 0 this is 0..2: the origin, the first spacer and the first
     * destination.
     */
    private fun getFlightRange(visibleFlightIndex: Int) =
        visibleFlightIndex * 2..visibleFlightIndex * 2 + 2

    private fun isOddIndex(index: Int) = index % 2 == 1

    /**
     * Prepends U+FEFF to each airport code before it is shown.
     */
    private fun addBom(text: String) = "\uFEFF" + text
}
