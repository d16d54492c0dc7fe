/*
 * Carries the route segments, operated-by segments and index label for display.
 */
package feedback.routing

import app.richtext.TextSegment

class RoutingViewData(
    val routingAnnotatedText: List<TextSegment>,
    val operatedByAnnotatedText: List<TextSegment>,
    val indexIndicator: String,
)
