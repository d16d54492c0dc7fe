/*
 * Names the fixed feedback parameter keys. containsKey tells whether a string matches any of their
 * wire names.
 */
package feedback5

enum class FeedbackParameterKey(val keyName: String) {
    OnceSessionId("ONCE_sessionId"),
    RefXSessionId("RefX_sessionId"),
    RefXStartTime("RefX_startTime"),
    UCID("UCID"),
    ;

    companion object {
        fun containsKey(key: String): Boolean =
            entries.any { it.keyName == key }
    }
}
