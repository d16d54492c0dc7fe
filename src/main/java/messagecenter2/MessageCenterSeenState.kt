package messagecenter2

/**
 * Holds information on the checksum list of one seen message.
 */
data class MessageCenterSeenState(
    /**
     * ID of the seen message.
     */
    val ucid: String,

    /**
     * List of checksums of the seen message.
     */
    val checksumList: List<String>,
)
