/*
 * Callable that sets its owner's state to DisconnectedState, then calls notifyStateChanged.
 */
package app.https

class DisconnectedStateAction(
    @JvmField val owner: ConnectionStateMachine
) : () -> Unit {

    override fun invoke() {
        owner.state = DisconnectedState
        owner.notifyStateChanged()
    }
}
