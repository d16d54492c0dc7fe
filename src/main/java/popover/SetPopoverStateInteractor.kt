/*
 * Stores the availability flag for a popover; GetPopoverStateInteractor later combines that flag
 * with the TalkBack check.
 */
package popover

import app.popover.PopoverId
import app.popover.PopoverPreferences

class SetPopoverStateInteractor(
    private val popoverStateStorage: PopoverPreferences,
) {

    suspend operator fun invoke(
        id: PopoverId,
        isAvailable: Boolean,
    ) {
        popoverStateStorage.setIsAvailable(
            popoverId = id,
            isAvailable = isAvailable,
        )
    }
}
