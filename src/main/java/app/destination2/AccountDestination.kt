package app.destination2

/**
 * The account entry screens: login, onboarding, welcome and privacy settings.
 */
sealed interface AccountDestination : NavigationEvent {
    data object Login : AccountDestination

    data object Onboarding : AccountDestination

    data object Welcome : AccountDestination

    data object WelcomeLogin : AccountDestination

    data object PrivacySettings : AccountDestination

    data object Root : AccountDestination
}
