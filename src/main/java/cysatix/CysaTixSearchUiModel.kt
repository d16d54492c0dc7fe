package cysatix

/**
 * What the live aircraft tracking entry shows: hidden while the tracking feature is off, a loading
 * animation during the search, then the tracking button when the flight was found on the radar or
 * a disclaimer when it was not.
 */
data class CysaTixSearchUiModel(
    val isLoading: Boolean,
    val isAircraftTrackingActive: Boolean,
    val wasFlightFound: Boolean,
) {
    fun isAircraftTrackingVisible(): Boolean = isAircraftTrackingActive

    /**
     * Tracking is offered next to the rotations entry only, so it needs that entry shown as well.
     */
    fun shouldShowAircraftTracking(isRotationsShown: Boolean): Boolean =
        isRotationsShown && isAircraftTrackingActive
}
