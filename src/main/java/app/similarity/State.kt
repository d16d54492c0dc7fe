/*
 * Holds loading, error and resume-reload flags; a new instance starts loading with no error.
 */
package app.similarity

data class State(
    val isLoading: Boolean = true,
    val error: Boolean = false,
    val shouldTriggerLoadOnResume: Boolean = false,
)
