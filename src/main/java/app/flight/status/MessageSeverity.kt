/*
 * Severity levels that the status enums map onto. NONE is returned when no other level applies.
 */
package app.flight.status

enum class MessageSeverity {
    ERROR,
    INFO,
    SUCCESS,
    WARNING,
    NONE,
}
