/*
 * Two-state visibility that FlightPassengerMapper assigns to each passenger from the bound's
 * phase.
 */
package booking2

enum class BoundVisibility {
    ACTIVE, HIDDEN
}
