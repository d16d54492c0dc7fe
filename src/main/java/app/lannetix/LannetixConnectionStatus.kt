/*
 * Enumerates the six connection states that a connection status value can take.
 */
package app.lannetix

enum class LannetixConnectionStatus {
    Unavailable,
    NotConnected,
    InternetUnavailable,
    BookableNow,
    Online,
    Wait,
    ;

}
