package app.popover

/**
 * Remembers per popover whether it may still be shown.
 */
interface PopoverPreferences {
    suspend fun setIsAvailable(popoverId: PopoverId, isAvailable: Boolean)

    suspend fun getIsAvailable(popoverId: PopoverId): Boolean
}
