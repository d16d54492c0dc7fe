/*
 * A ConnectorSegment with nothing added; the factory creates it for Welcome cards.
 */
package app.cardstack.layout

import android.content.Context
import android.graphics.Point
import app.cards.FlightCard

internal class EndpointSegment(
    context: Context,
    dimensions: CardLayoutMetrics,
    card: FlightCard,
    start: Point,
) : ConnectorSegment(context, dimensions, card, start) {}
