/*
 * Turns the ordered card list into route segments. Each segment's class is picked from the card's
 * subtype, its flightIndex, and the transport type of the card before it. Segments are chained so
 * each starts where the previous one ended. A list whose first card equals SevereAnomaly(0) or
 * Past(0) yields no segments.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Point
import app.booking3.TransportType
import app.cards.FlightCard

class SegmentFactory(
    private val context: Context,
    private val dimensions: CardLayoutMetrics
) {

  private fun createTransferSegment(
      card: FlightCard.Boarding,
      previousCard: FlightCard?,
      start: Point
  ): RouteSegment {
    // A flightIndex of 0 always gets a ConnectorSegment. Otherwise train gives ArcRouteSegment and
    // bus gives PlainRouteSegment. Anything else, including aircraft or no previous card, gives
    // GradientRouteSegment.
    return if (card.flightIndex == 0) ConnectorSegment(
        context,
        dimensions,
        card,
        start
    )
    else when (previousCard?.transportType) {
      TransportType.TRAIN -> ArcRouteSegment(context, dimensions, card, start)
      TransportType.BUS -> PlainRouteSegment(context, dimensions, card, start)
      else -> GradientRouteSegment(context, dimensions, card, start)
    }
  }

  private fun createWaitSegment(
      card: FlightCard,
      start: Point
  ): RouteSegment {
    // Only the first leg (flightIndex 0) gets a straight connector line; later legs curve back to
    // the indicator line.
    return if (card.flightIndex == 0) ConnectorLineSegment(
        context,
        dimensions,
        card,
        start
    )
    else GradientRouteSegment(context, dimensions, card, start)
  }

  private fun createDepartureSegment(card: FlightCard, start: Point): RouteSegment {
    return ConnectorLineSegment(context, dimensions, card, start)
  }

  private fun createChangeSegment(
      card: FlightCard.Landing,
      previousCard: FlightCard?,
      start: Point
  ): RouteSegment {
    // The first card has a null previousCard and falls to else; the AIRCRAFT branch and else build
    // the same class.
    return when (previousCard?.transportType) {
      TransportType.AIRCRAFT -> GradientRouteSegment(context, dimensions, card, start)
      TransportType.TRAIN -> ArcRouteSegment(context, dimensions, card, start)
      TransportType.BUS -> PlainRouteSegment(context, dimensions, card, start)
      else -> GradientRouteSegment(context, dimensions, card, start)
    }
  }

  private fun createTransportSegment(card: FlightCard, start: Point): RouteSegment {
    // Uses the card's own transport type. With no else, the when must cover every TransportType
    // constant, so adding one fails compilation until a branch is added here.
    return when (card.transportType) {
      TransportType.AIRCRAFT -> AircraftSegment(context, dimensions, card, start)
      TransportType.TRAIN -> DestinationSegment(context, dimensions, card, start)
      TransportType.BUS -> OriginSegment(context, dimensions, card, start)
    }
  }

  private fun createStopSegment(
      card: FlightCard.Transfer,
      previousCard: FlightCard?,
      start: Point
  ): CurvedRouteSegment {
    // Declared as CurvedRouteSegment; all branches return one.
    return when (previousCard?.transportType) {
      TransportType.AIRCRAFT -> GradientRouteSegment(context, dimensions, card, start)
      TransportType.TRAIN -> ArcRouteSegment(context, dimensions, card, start)
      TransportType.BUS -> PlainRouteSegment(context, dimensions, card, start)
      else -> GradientRouteSegment(context, dimensions, card, start)
    }
  }

  private fun createSegment(card: FlightCard, previousCard: FlightCard?, start: Point): RouteSegment {
    // Subtypes not listed here, such as Past, fall to a plain ConnectorSegment.
    return when (card) {
      is FlightCard.CheckIn -> createDepartureSegment(card, start)
      is FlightCard.Welcome -> EndpointSegment(context, dimensions, card, start)
      is FlightCard.Transfer -> createStopSegment(card, previousCard, start)
      is FlightCard.Boarding -> createTransferSegment(card, previousCard, start)
      is FlightCard.Inflight -> createTransportSegment(card, start)
      is FlightCard.Landing -> createChangeSegment(card, previousCard, start)
      is FlightCard.SevereAnomaly -> createWaitSegment(card, start)
      else -> ConnectorSegment(context, dimensions, card, start)
    }
  }

  fun layoutSegments(cards: List<FlightCard>): List<RouteSegment> {
    return if (isPlaceholderRoute(cards)) emptyList()
    else {
      // The first segment starts at x 0 on the indicator line.
      var start = Point(0, dimensions.indicatorOffset)
      cards.mapIndexed { index, element ->
        val segment = createSegment(element, cards.getOrNull(index - 1), Point(start))
        // Advances by the segment's truncated offsets. With an indicatorOffset of 100 and a first
        // segment offset of (150, -40), the next segment starts at (150, 60).
        start = Point(start.x + segment.offsetX.toInt(), start.y + segment.offsetY.toInt())
        segment
      }
    }
  }

  private fun isPlaceholderRoute(cards: List<FlightCard>): Boolean {
    // Only the first card is checked, using equals against newly built instances with index 0; an
    // empty list matches neither and is laid out as an empty route.
    return cards.firstOrNull() == FlightCard.SevereAnomaly(0) || cards.firstOrNull() == FlightCard.Past(
        0
    )
  }
}
