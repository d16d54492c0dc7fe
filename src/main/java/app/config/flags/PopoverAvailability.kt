/*
 * Two-state result of whether a popover may currently be shown.
 */
package app.config.flags

sealed class PopoverAvailability {
    data object Unavailable : PopoverAvailability()

    data object Available : PopoverAvailability()
}
