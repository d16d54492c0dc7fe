/*
 * Builds tags from the stored session and user cookies. It adds a QuantumSession or QuantumUser
 * entry only when that cookie is non-empty, so when both are empty it returns an empty map.
 */
package app.quantum

class QuantumTagsProvider(
    private val getQuantumSessionInteractor: QuantumSessionInteractor,
    private val getQuantumUserInteractor: QuantumUserInteractor
) {

    fun buildTags(): Map<String, String> {
        val sessionCookie = getQuantumSessionInteractor.getQuantumSession().value
        val userCookie = getQuantumUserInteractor.getQuantumUser().value

        var tags = emptyMap<String, String>()
        if (sessionCookie.length > 0) {
            tags = tags + ("QuantumSession" to sessionCookie)
        }
        if (userCookie.length > 0) {
            return tags + mapOf("QuantumUser" to userCookie)
        }
        return tags
    }
}
