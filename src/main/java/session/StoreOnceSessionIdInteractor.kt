package session

/**
 * Stores the id of the check-in (ONCE) web session; a later id replaces the earlier one.
 */
class StoreOnceSessionIdInteractor(
    private val onceSessionIdInteractor: OnceSessionIdInteractor,
) {
    fun execute(sessionId: String) {
        onceSessionIdInteractor.setOnceSessionId(sessionId)
    }
}
