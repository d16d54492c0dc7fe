package app.tracking5

/**
 * The booking flow a tracked screen belongs to; ClickPostCheckInOnUpcomingFlightsCertificates puts
 * its name into the label. No sender in the project names a flow yet, so no constant is defined.
 */
enum class BookingFlowType
