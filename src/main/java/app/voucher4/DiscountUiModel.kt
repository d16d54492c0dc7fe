/*
 * Holds the preformatted strings shown on the discount voucher card.
 */
package app.voucher4

data class DiscountUiModel(
    val arrivalAirport: String,
    val departureAirport: String,
    val date: String,
    val amount: String,
    val currency: String
)
