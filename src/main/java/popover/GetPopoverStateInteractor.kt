/*
 * Decides whether a popover may be shown by combining its stored availability flag with the
 * current TalkBack state.
 */
package popover

import accessibility3.TouchExplorationChecker
import app.config.flags.PopoverAvailability
import app.popover.PopoverId
import app.popover.PopoverPreferences

class GetPopoverStateInteractor(
    private val talkbackStateProvider: TouchExplorationChecker,
    private val popoverStateStorage: PopoverPreferences,
) {

    suspend operator fun invoke(
        id: PopoverId,
    ): PopoverAvailability {
        // This is queried before the stored flag is read, so it runs even when the popover is
        // stored as unavailable.
        val isTalkbackActive = talkbackStateProvider.isTouchExplorationActive()

        // A popover is only shown when it is stored as available and TalkBack is off.
        return if (popoverStateStorage.getIsAvailable(
                popoverId = id,
            ) && !isTalkbackActive
        ) {
            PopoverAvailability.Available
        } else {
            PopoverAvailability.Unavailable
        }
    }
}
