package shared

/**
 * One-off effects [AllFlightsSharedViewModel] sends to the all flights screen.
 */
sealed class SharedEffect {
    object OpenMilesOverview : SharedEffect()
}
