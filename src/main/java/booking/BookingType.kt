package booking

/**
 * Shape of the journey asked for in a flight search. Parcelled by name.
 */
enum class BookingType {
    ONE_WAY,
    RETURN,
    MULTI_STOP
}
