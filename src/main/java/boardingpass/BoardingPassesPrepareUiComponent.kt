package boardingpass

import javax.inject.Inject

/**
 * Connects the host activity with its [HostViewModel]: [prepare] is called from the host's
 * onCreate, [onSave] / [onRestore] from its instance-state callbacks and [onDestroy] from its
 * onDestroy.
 */
class BoardingPassesPrepareUiComponent @Inject constructor() {

    private var host: ActivityHost? = null

    /**
     * A recreated host brings back the state it saved, unless the view model (which survives
     * configuration changes) already holds one.
     */
    fun prepare(host: ActivityHost) {
        this.host = host
        val viewModel = host.boardingPassesViewModel
        if (viewModel.boardingPassesState == null) {
            viewModel.restore(host.getSavedInstanceBundle().getBundle(STATE_KEY))
        }
    }

    fun onSave() {
        val host = host ?: return
        val bundle = host.getSavedInstanceBundle()
        val state = host.boardingPassesViewModel.boardingPassesState
        if (state != null) bundle.putBundle(STATE_KEY, state) else bundle.remove(STATE_KEY)
    }

    fun onRestore() {
        val host = host ?: return
        host.boardingPassesViewModel.restore(host.getSavedInstanceBundle().getBundle(STATE_KEY))
    }

    /**
     * The host is let go so that the destroyed activity is not kept alive by this component.
     */
    fun onDestroy() {
        host = null
    }

    private companion object {
        const val STATE_KEY = "boardingPassesState"
    }
}
