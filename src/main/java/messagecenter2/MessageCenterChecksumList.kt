package messagecenter2

/**
 * Holds information about the last seen state of all Message Center messages.
 */
data class MessageCenterChecksumList(
    /**
     * List of the checksums by ucid of displayed messages.
     */
    val states: List<MessageCenterSeenState>,

    /**
     * Version of the message center list.
     */
    val version: Int,
)
