/*
 * Wraps a RoutingState for accessibility text; the shared empty instance holds RoutingState.Empty.
 */
package flight.routing

data class RoutingIndicatorA11yUiModel(
    val routingIndicatorA11YText: RoutingState,
) {
    companion object {
        val empty: RoutingIndicatorA11yUiModel
            get() = EMPTY

        private val EMPTY =
            RoutingIndicatorA11yUiModel(RoutingState.Empty)
    }
}
