/*
 * Callable that sets its owner's state to ConnectingState, then calls notifyStateChanged.
 */
package app.https

class ConnectingStateAction(
    @JvmField val owner: ConnectionStateMachine
) : () -> Unit {

    override fun invoke() {
        owner.state = ConnectingState
        owner.notifyStateChanged()
    }
}
