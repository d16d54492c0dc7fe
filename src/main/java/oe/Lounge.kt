package oe

/**
 * Represents an airport's set of lounges.
 */
data class Lounge(
    val iataCode: String,
    val departureLounges: List<ValdaTia>,
)
