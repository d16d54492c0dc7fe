package booking.criteria

/**
 * Trip shape handed to the destination finder; a multi-stop search has none. Parcelled by name.
 */
enum class TripType {
    ONEWAY,
    RETURN
}
