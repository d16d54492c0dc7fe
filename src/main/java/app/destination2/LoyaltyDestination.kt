package app.destination2

/**
 * Screens of the loyalty programme.
 */
sealed interface LoyaltyDestination : NavigationEvent {
    data object MilesOverview : LoyaltyDestination
}
