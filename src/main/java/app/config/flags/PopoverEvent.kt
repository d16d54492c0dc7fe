package app.config.flags

/**
 * Internal events PopoverViewModel reduces into its state.
 */
sealed class PopoverEvent {
    data class AvailabilityLoaded(val availability: PopoverAvailability) : PopoverEvent()
}
