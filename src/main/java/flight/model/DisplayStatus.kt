/*
 * Pairs a status message with its severity; it is visible only when the message is non-empty and
 * the severity is not NONE.
 */
package flight.model

import app.flight.status.MessageSeverity

data class DisplayStatus(val message: String, val type: MessageSeverity) {
    val isVisible = message.isNotEmpty() && type != MessageSeverity.NONE

    companion object {
        private val EMPTY = DisplayStatus("", MessageSeverity.NONE)

        @JvmStatic
        fun empty() = EMPTY
    }
}
