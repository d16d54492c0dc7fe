package liveactivity

/**
 * Where the traveller is in the journey of the flight a live notification follows. Stored by name,
 * so renaming a constant loses saved values.
 */
enum class TravelStatus {
    PRIOR_BOARDING,
    BOARDING,
    IN_FLIGHT,
    UNKNOWN
}
