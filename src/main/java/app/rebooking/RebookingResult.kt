/*
 * Classifies an outcome built from an optional disruption type and an optional link id into one of
 * four cases. The query methods switch over the sealed hierarchy, so each case's answer is
 * explicit. Only the cases that carry a disruption type yield a message, a severity or a true
 * flag.
 */
package app.rebooking

import app.flight.status.DisruptionType
import app.flight.status.MessageSeverity

sealed class RebookingResult {
    object Unresolved : RebookingResult()
    data class Status(val status: DisruptionType): RebookingResult()
    data class Rebooked(val linkId: LinkId): RebookingResult()
    data class StatusWithRebooking(val status: DisruptionType, val linkId: LinkId): RebookingResult()

    /**
     * Returns null for Rebooked and Unresolved, since they have no disruption type.
     */
    fun statusCode() = when (this) {
        is Status -> this.status.message
        is StatusWithRebooking -> this.status.message
        is Rebooked -> null
        is RebookingResult.Unresolved -> null
    }

    /**
     * Any disruption type, whichever it is, maps to ERROR severity.
     */
    fun errorType() = when (this) {
        is Status -> MessageSeverity.ERROR
        is StatusWithRebooking -> MessageSeverity.ERROR
        is Rebooked -> null
        is RebookingResult.Unresolved -> null
    }

    fun isCancelled() = when (this) {
        is Status -> this.status == DisruptionType.CANCELLED
        is StatusWithRebooking -> this.status == DisruptionType.CANCELLED
        is Rebooked -> false
        is RebookingResult.Unresolved -> false
    }

    fun isMisconnected() = when (this) {
        is Status -> this.status == DisruptionType.MISCONNECTED
        is StatusWithRebooking -> this.status == DisruptionType.MISCONNECTED
        is Rebooked -> false
        is RebookingResult.Unresolved -> false
    }

    companion object {
        /**
         * Passes a null link id, so it can only yield Status or Unresolved.
         */
        fun fromStatus(status: DisruptionType?): RebookingResult = RebookingResult.create(status, null)

        /**
         * For example, (CANCELLED, LinkId(7)) gives StatusWithRebooking, (null, LinkId(7)) gives
         * Rebooked, and two nulls give Unresolved.
         */
        fun create(status: DisruptionType?, linkId: LinkId?) = when {
            status == null && linkId != null -> Rebooked(linkId)
            status != null && linkId != null -> StatusWithRebooking(status, linkId)
            status != null && linkId == null -> Status(status)
            else -> RebookingResult.Unresolved
        }
    }
}
