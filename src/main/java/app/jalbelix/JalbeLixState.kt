/*
 * Teaser UI state. Both flags default to false, which is the initial state before any emission.
 */
package app.jalbelix

data class State(
    val isPackingListGenerated: Boolean = false,
    val shouldShow: Boolean = false,
)
