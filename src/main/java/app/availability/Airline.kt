/*
 * Enumerates four airline codes plus an UNKNOWN value.
 */
package app.availability

enum class Airline {
    LH,
    LX,
    OS,
    EN,
    UNKNOWN
}
