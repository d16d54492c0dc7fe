package cysatix

/**
 * Where the live-radar search for one flight stands: still loading, or done with the flight found
 * in the radar feed (isInTrip). Neither flag set means the search failed or found nothing.
 */
data class CysaTixSearchStatus(
    val isLoading: Boolean,
    val isInTrip: Boolean,
)
