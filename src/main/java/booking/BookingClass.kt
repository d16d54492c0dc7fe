package booking

/**
 * Cabin class asked for in a flight search. Parcelled and stored by name.
 */
enum class BookingClass {
    ECONOMY,
    PREMIUM_ECONOMY,
    BUSINESS,
    FIRST_CLASS
}
