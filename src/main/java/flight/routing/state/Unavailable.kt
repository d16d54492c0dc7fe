package flight.routing.state

/**
 * Stateless unavailable case of RoutingStateBase.RoutingState, not of flight.routing.RoutingState.
 */
object Unavailable : RoutingStateBase.RoutingState()
