/*
 * Sealed root whose nested RoutingState has stateless singletons, with more cases in sibling
 * files.
 */
package flight.routing.state

sealed class RoutingStateBase {

    sealed class RoutingState : RoutingStateBase() {

        object Empty : RoutingState()

        object MultiLeg : RoutingState()

        object SingleLeg : RoutingState()

        object Fallback : RoutingState()
    }
}
