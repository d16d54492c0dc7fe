/*
 * Popover screen state, which stays Unavailable until the stored availability loads.
 */
package app.config.flags

data class State(val state: PopoverAvailability = PopoverAvailability.Unavailable)
