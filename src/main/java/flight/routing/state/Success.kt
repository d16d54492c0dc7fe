package flight.routing.state

/**
 * Stateless success case of RoutingStateBase.RoutingState, not of flight.routing.RoutingState.
 */
object Success : RoutingStateBase.RoutingState()
