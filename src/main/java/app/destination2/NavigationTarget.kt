/*
 * Sealed navigation events for the help and support screens and for leaving them, so a when over
 * NavigationTarget must handle every case.
 */
package app.destination2

/**
 * Help and support screens, and leaving them.
 */
sealed interface NavigationTarget : NavigationEvent {
    data object Back : NavigationTarget

    data object Close : NavigationTarget

    data object Contact : NavigationTarget

    data object Faq : NavigationTarget

    data object Feedback : NavigationTarget

    data object SupportPage : NavigationTarget

    /**
     * As a plain class, equality goes by identity, so two HelpCenter instances never compare
     * equal.
     */
    class HelpCenter : NavigationTarget

    class PassengerForm : NavigationTarget
}
