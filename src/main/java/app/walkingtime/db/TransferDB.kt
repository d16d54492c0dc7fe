package app.walkingtime.db

import transfer.TransferStatus

/**
 * Stores a transfer's nullable walking time and its status.
 */
data class TransferDB(
    val walkingTime: Int?,
    val status: TransferStatus
)
