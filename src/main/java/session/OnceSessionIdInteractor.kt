package session

/**
 * Holds the id of the current check-in (ONCE) web session for the rest of the app session, so
 * later requests such as feedback can refer to it. Null until a check-in has stored one.
 */
class OnceSessionIdInteractor {

    @Volatile
    private var onceSessionId: String? = null

    fun getOnceSessionId(): String? = onceSessionId

    internal fun setOnceSessionId(sessionId: String) {
        onceSessionId = sessionId
    }
}
