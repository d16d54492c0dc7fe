package config

/**
 * Passenger counts of the booking search: what a new search starts with, the floor of each count
 * and the most passengers (infants not counted) one booking may hold.
 */
class PassengerConfig(
    val initialAdultsCount: Int = 1,
    val initialYoungAdultsCount: Int = 0,
    val initialChildrenCount: Int = 0,
    val initialInfantsCount: Int = 0,
    val adultLimit: Int = 1,
    val youngAdultLimit: Int = 0,
    val childLimit: Int = 0,
    val infantLimit: Int = 0,
    val maxPassengers: Int = 9,
)
