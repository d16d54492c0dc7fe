package app.popover

/**
 * Names one popover hint. PopoverPreferences stores whether it may still be shown under the
 * constant's name, so renaming a constant forgets its stored state.
 */
enum class PopoverId
