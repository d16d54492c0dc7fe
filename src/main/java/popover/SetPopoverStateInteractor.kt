package popover

import popoverstate.PopoverId
import popoverstate.PopoverStateStorage

class SetPopoverStateInteractor(
    private val popoverStateStorage: PopoverStateStorage,
) {

    /**
     * Only the stored flag changes. Get still reports Unavailable while TalkBack is active.
     */
    suspend operator fun invoke(
        id: PopoverId,
        isAvailable: Boolean,
    ) {
        popoverStateStorage.setPopoverState(
            id = id,
            isAvailable = isAvailable,
        )
    }
}
