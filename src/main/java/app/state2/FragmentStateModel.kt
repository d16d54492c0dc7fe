package app.state2

import android.os.Bundle
import viewmodel.BaseViewModel

/**
 * One instance per activity, so all its fragments share this bundle, each under its own key.
 */
class FragmentStateModel : BaseViewModel() {
    private var restored: Boolean = false
    private val bundle = Bundle()

    /** Copied from the screen's navigation arguments: whether to move on once the login is done. */
    var navigateAfterLogin: Boolean = false

    fun isRestored() = restored

    internal fun getBundle() = bundle

    internal fun setRestored(restored: Boolean) {
        this.restored = restored
    }
}
