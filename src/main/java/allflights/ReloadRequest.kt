package allflights

import android.os.Bundle

/**
 * A reload of the flight list asked for while the list's view was not shown. Kept in the screen's
 * state bundle under "reloadPending", so it survives recreation until the next initViews takes it.
 */
class ReloadRequest(private val state: Bundle) {

    fun isPending(): Boolean = state.getBoolean("reloadPending")

    fun setPending(pending: Boolean) {
        state.putBoolean("reloadPending", pending)
    }
}
