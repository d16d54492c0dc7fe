/*
 * Immutable UI state for the terminal screen. It holds the terminal models, the index of the
 * selected terminal, flags for loading, error screen and error banner, and the fast lane model.
 * The defaults describe an empty screen that is neither loading nor showing an error.
 */
package app.jallevo

import app.fastlane.ui.FastLaneUiModel
import app.terminal.TerminalUiModel

data class JalleVoState(
    val jalleVoData: List<TerminalUiModel> = listOf(),
    val currentTerminalIndex: Int = 0,
    val loading: Boolean = false,
    val showErrorScreen: Boolean = false,
    val showErrorBanner: Boolean = false,
    val fastLane: FastLaneUiModel = FastLaneUiModel.EMPTY
) {
    /**
     * The output is labelled "State(" instead of the class name, but every field is still listed.
     */
    override fun toString(): String =
        "State(jalleVoData=$jalleVoData, currentTerminalIndex=$currentTerminalIndex, " +
            "loading=$loading, showErrorScreen=$showErrorScreen, showErrorBanner=$showErrorBanner, fastLane=$fastLane)"
}
