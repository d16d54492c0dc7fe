package app.destination

/**
 * Screens that NavigationEvent.Destination can lead to by name.
 */
enum class Dest {
    PNR_MIGRATION
}
