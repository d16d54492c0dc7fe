/*
 * Maps response strings to transfer statuses, falling back to NO_DATA_AVAILABLE for any value that
 * has no match.
 */
package transfer

enum class TransferStatus(
    val responseValue: String
) {

    ACHIEVABLE("Achievable"),
    CONNECTION_AT_RISK("Connection At Risk"),
    UNACHIEVABLE("Unachievable"),
    NO_DATA_AVAILABLE("No Data Available");

    companion object {
        /**
         * The match is exact and case-sensitive, so "achievable" yields NO_DATA_AVAILABLE.
         */
        fun fromResponseValue(responseValue: String): TransferStatus =
            TransferStatus.values().find { it.responseValue == responseValue } ?: NO_DATA_AVAILABLE
    }
}
