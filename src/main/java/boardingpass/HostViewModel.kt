package boardingpass

import android.os.Bundle
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Activity-scoped state of the boarding-pass screens the host shows. It outlives configuration
 * changes; [BoardingPassesPrepareUiComponent] also carries it through the host's saved state.
 */
class HostViewModel @Inject constructor() : ViewModel() {

    /**
     * The boarding-pass screens' state, or null when there is none (yet, or after [clear]).
     */
    var boardingPassesState: Bundle? = null
        private set

    fun restore(state: Bundle?) {
        boardingPassesState = state
    }

    /**
     * Drops the state, e.g. on logout, so nothing of the previous user's boarding passes is
     * restored later.
     */
    fun clear() {
        boardingPassesState = null
    }
}
