/*
 * Pairs a terminal's name with the list of its checkpoints.
 */
package terminal.waiting

data class Terminal(
        val name: String,
        val checkpoints: List<Checkpoint>
)
