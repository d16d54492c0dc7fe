package redirect

import notifications2.NotificationType

/**
 * Where a message of the message center (or the push it came from) leads when it is opened: the
 * start screen, a flight of a stored bound, a bound, or nowhere inside the app (a link or a target
 * that could not be found).
 */
sealed class RedirectData(val type: NotificationType) {

    val notificationType: NotificationType get() = type

    fun toNotificationType(): NotificationType = type

    /** What the message center's tracking records of the target. */
    abstract fun payload(): Map<String, String>

    /** Back to the start screen. */
    data object Reset : RedirectData(NotificationType.UNKNOWN) {
        override fun payload(): Map<String, String> = mapOf("type" to type.name)
    }

    /** A flight of a stored bound, opened as the [status] of the message asks. */
    data class Typed(val status: NotificationType, val boundId: String, val flightId: String) : RedirectData(status) {
        override fun payload(): Map<String, String> = mapOf("type" to type.name, "boundId" to boundId, "flightId" to flightId)
    }

    /** A stored bound as a whole. */
    data class Status(val boundId: String) : RedirectData(NotificationType.UNKNOWN) {
        override fun payload(): Map<String, String> = mapOf("type" to type.name, "boundId" to boundId)
    }

    /** No target inside the app. */
    open class RedirectDataCompanion(type: NotificationType) : RedirectData(type) {
        override fun payload(): Map<String, String> = mapOf("type" to type.name)

        override fun equals(other: Any?): Boolean =
            other != null && other::class == this::class && (other as RedirectDataCompanion).payload() == payload()

        override fun hashCode(): Int = payload().hashCode()

        override fun toString(): String = "${this::class.simpleName}${payload()}"
    }

    /** A web page of the message (an offer, a delayed-luggage report). */
    class Url(val url: String, type: NotificationType) : RedirectDataCompanion(type) {
        override fun payload(): Map<String, String> = mapOf("type" to type.name, "url" to url)
    }

    companion object {
        /** The target of a message that has none of its own (read when asked: [Reset]'s own initialisation runs this companion's). */
        val None: RedirectData get() = Reset

        /** Where the dialog leads when the message's own target cannot be opened. */
        val Default: RedirectData get() = Reset

        /** A target that could not be resolved. */
        val unknown: RedirectData = RedirectDataCompanion(NotificationType.UNKNOWN)
    }
}
