/*
 * Callable that sets its owner's state to ErrorState, then calls notifyStateChanged.
 */
package app.https

class ErrorStateAction(
    @JvmField val owner: ConnectionStateMachine
) : () -> Unit {

    override fun invoke() {
        owner.state = ErrorState
        owner.notifyStateChanged()
    }
}
