package inappmessages

/**
 * A screen or flow during which in-app messages must not be shown.
 */
enum class InAppMessagesSuspendSource {
    Booking,
    GoToProfile,
    PnrLogin,
    AddBooking,
    CheckIn,
    PrivacySettingsInitial,
}
