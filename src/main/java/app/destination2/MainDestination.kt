package app.destination2

/**
 * Screens of the main navigation opened from the tab screens: sign-up, naming the screen it was
 * opened from, and the notifications list.
 */
sealed interface MainDestination : NavigationEvent {
    data class SignUp(val source: String) : MainDestination

    data object Notifications : MainDestination
}
