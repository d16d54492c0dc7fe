package auth.action

/**
 * A change of the authentication state, applied through AuthProvider.performAuthAction.
 */
sealed class AuthAction {
    data object Profile : AuthAction()
    data object Pnr : AuthAction()
    data object Unauthenticated : AuthAction()
    data object Logout : AuthAction()
}
