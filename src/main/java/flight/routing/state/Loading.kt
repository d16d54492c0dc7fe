package flight.routing.state

/**
 * Stateless loading case of RoutingStateBase.RoutingState, not of flight.routing.RoutingState.
 */
object Loading : RoutingStateBase.RoutingState()
