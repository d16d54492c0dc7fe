/*
 * Screen state whose defaults mean loading, no error and the SDK not yet initialized.
 */
package flightstatus2

data class State(
    val loading: Boolean = true,
    val error: Boolean = false,
    val wasSdkInitialized: Boolean = false,
)
