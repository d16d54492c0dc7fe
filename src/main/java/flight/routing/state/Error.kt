package flight.routing.state

/**
 * Stateless error case of RoutingStateBase.RoutingState, not of flight.routing.RoutingState.
 */
object Error : RoutingStateBase.RoutingState()
