package checkinapi

/** The check-in page opened when no booking-specific check-in link is known (the app's own web check-in entry). */
interface DefaultCheckInUrlProvider {
    val checkInUrl: String
}
