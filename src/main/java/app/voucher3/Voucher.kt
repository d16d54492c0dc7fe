/*
 * Holds a voucher for a pnr and flight, with optional amount and currency and a terms-of-use flag.
 */
package app.voucher3

data class Voucher(
    val pnr: String,
    val flightNumber: String,
    val monetaryValue: Double?,
    val currency: String?,
    val hasAcceptTermsOfUse: Boolean
) {
    val isComplete: Boolean
        get() = monetaryValue != null && currency != null

    companion object {
        val EMPTY = Voucher("", "", null, null, false)
    }
}
