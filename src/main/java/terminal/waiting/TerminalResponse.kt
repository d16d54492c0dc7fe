package terminal.waiting

/**
 * A terminal of the waiting-times answer with its checkpoints.
 */
data class TerminalResponse(
    val name: String,
    val checkpoints: List<CheckpointResponse> = emptyList(),
)
