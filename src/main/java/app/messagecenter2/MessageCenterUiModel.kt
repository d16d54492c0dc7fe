/*
 * Holds the recent and older message lists shown in the message center, with equality based on the
 * contents of both lists.
 */
package app.messagecenter2

import app.messagecenter.MessageCenterViewData

class MessageCenterUiModel(
    val recentMessages: List<MessageCenterViewData>,
    val olderMessages: List<MessageCenterViewData>
) {

    /**
     * Because equals compares the lists, any model whose two lists are both empty counts as empty,
     * not only the shared EMPTY instance.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    companion object {
        @JvmStatic
        val empty: MessageCenterUiModel
            get() = EMPTY

        private val EMPTY = MessageCenterUiModel(
            recentMessages = emptyList(),
            olderMessages = emptyList()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageCenterUiModel) return false

        if (recentMessages != other.recentMessages) return false
        if (olderMessages != other.olderMessages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recentMessages.hashCode()
        // Hashes the same two lists that equals compares, so equal models get equal hashes.
        result = 31 * result + olderMessages.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageCenterUiModel(recentMessages=$recentMessages, olderMessages=$olderMessages)"
    }
}
