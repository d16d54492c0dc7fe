/*
 * Pairs a nullable walking time with a transfer status.
 */
package transfer

data class Transfer(
    val walkingTime: Int?,
    val status: TransferStatus,
)
