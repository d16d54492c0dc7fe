/*
 * Disruption kinds matched by their message text.
 */
package app.flight.status

import java.util.Locale

enum class DisruptionType(val message: String) {
    CANCELLED("Cancelled"),
    MISCONNECTED("Misconnected");

    /**
     * Every constant reports ERROR severity.
     */
    val type = MessageSeverity.ERROR

    companion object {
        /**
         * Compares lowercased text under US locale rules, so "cancelled" finds CANCELLED. A null
         * input never matches and gives null.
         */
        fun findByMessage(message: String?): DisruptionType? {
            DisruptionType.values().forEach {
                if (it.message.lowercase(Locale.US) == message?.lowercase(Locale.US))
                    return it
            }
            return null
        }
    }
}
