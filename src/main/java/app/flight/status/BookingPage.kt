/*
 * Booking pages whose toString returns the readable label instead of the constant name, so string
 * interpolation yields text such as "Payment page".
 */
package app.flight.status

enum class BookingPage(private val value: String) {
    FLEX_PRICER_PREMIUM_OUTBOUND_PAGE("Flex Pricer Premium Outbound Page"),
    FLEX_PRICER_PREMIUM_INBOUND_PAGE("Flex Pricer Premium Inbound Page"),
    SHOPPING_CART_PAGE("Shopping cart page"),
    TRAVELER_PAGE("Traveler page"),
    PAYMENT_PAGE("Payment page"),
    CONFIRMATION_PAGE("Confirmation page");

    override fun toString(): String = value
}
