/*
 * The only UI event the popover view model handles: dismissal.
 */
package app.config.flags

sealed class PopoverEffect {
    data object OnDismiss : PopoverEffect()
}
