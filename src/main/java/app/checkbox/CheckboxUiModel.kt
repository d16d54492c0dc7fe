/*
 * Pairs a checkbox label with the state that drives its look.
 */
package app.checkbox

data class CheckboxUiModel(
    val text: String,
    val type: CheckboxState
)
