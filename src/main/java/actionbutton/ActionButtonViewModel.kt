package actionbutton

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped state of the screens' floating action button: whether it is active, and whether
 * it is locked. A locked button counts as not active.
 */
class ActionButtonViewModel : ViewModel() {

    private var active = false
    private var locked = false

    fun isActive(): Boolean = active && !locked

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }
}
