/*
 * Holds one message-center entry as display strings plus its redirect data and a new flag, and
 * derives a notification type from the redirect data to answer two category checks. Equality,
 * hashing and the text form cover only the five constructor values. The lazily derived status is
 * left out of them, and since it follows from redirectData alone, equal instances resolve to the
 * same status.
 */
package app.messagecenter

import notifications2.NotificationType
import redirect.RedirectData

class MessageCenterViewData(
    val title: String,
    val message: String,
    val time: String,
    val redirectData: RedirectData,
    val isNew: Boolean
) {
    companion object {
        /**
         * One shared blank instance, so every empty() call returns the same object.
         */
        private val EMPTY = MessageCenterViewData("", "", "", RedirectData.None, false)

        fun empty() = EMPTY
    }

    // Resolved once from the redirect data on first access.
    val status: NotificationType by lazy {
        redirectData.toNotificationType()
    }

    /**
     * True for any of the five delayed-luggage types, checked against the cached status on each
     * read.
     */
    val isDelayedLuggage: Boolean
        get() = with(status) {
            this == NotificationType.DELAYED_LUGGAGE ||
                    this == NotificationType.DELAYED_LUGGAGE_RUSHED ||
                    this == NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION ||
                    this == NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION_INPERSON ||
                    this == NotificationType.DELAYED_LUGGAGE_BUS_TRAIN
        }

    /**
     * Like isDelayedLuggage, this is recomputed on each read but never re-resolves the status,
     * which stays fixed after its first access.
     */
    val isOfferUrl: Boolean get() = status == NotificationType.OFFER_URL

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageCenterViewData) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (time != other.time) return false
        if (redirectData != other.redirectData) return false
        if (isNew != other.isNew) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + redirectData.hashCode()
        result = 31 * result + isNew.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageCenterViewData(title=$title, message=$message, time=$time, redirectData=$redirectData, isNew=$isNew)"
    }
}
