/*
 * Identifies which of four links was tapped, passed to click callbacks.
 */
package lantera

enum class AircraftTextLinkType {
    ROTATIONS,
    WIFI,
    IFE,
    LIVE_AIRCRAFT_TRACKING,
}
