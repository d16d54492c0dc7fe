/*
 * Result of mapping a sync notification: two plain states and three error kinds that carry display
 * text.
 */
package app.messages

sealed class Outcome {
    data object Success : Outcome()
    data object DismissedError : Outcome()
    data class AkamaiError(val message: String) : Outcome()
    data class NetworkError(val message: String) : Outcome()
    data class Error(val message: String) : Outcome()
}
