package app.auth.pnr

/**
 * Raised when a PNR sign-in is attempted while a session is already signed in.
 */
class AlreadyLoggedInException : RuntimeException("Already logged in")
