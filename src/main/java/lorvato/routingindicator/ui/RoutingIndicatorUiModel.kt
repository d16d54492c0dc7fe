/*
 * Carries the prebuilt routing and description segments plus the accessibility model that
 * RoutingIndicator renders. empty has no segments and pairs with
 * RoutingIndicatorA11yUiModel.empty.
 */
package lorvato.routingindicator.ui

import flight.routing.RoutingIndicatorA11yUiModel
import app.richtext.TextSegment

data class RoutingIndicatorUiModel(
    val routingItems: List<TextSegment>,
    val operatedByText: List<TextSegment>,
    val accessibility: RoutingIndicatorA11yUiModel,
) {
    companion object {
        val empty = RoutingIndicatorUiModel(
            emptyList(),
            emptyList(),
            RoutingIndicatorA11yUiModel.empty
        )
    }
}
