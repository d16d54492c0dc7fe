package flight.routing.state

/**
 * Stateless idle case of RoutingStateBase.RoutingState, not of flight.routing.RoutingState.
 */
object Idle : RoutingStateBase.RoutingState()
