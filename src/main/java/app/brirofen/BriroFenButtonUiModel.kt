/*
 * Carries a button's label text and whether it is disabled.
 */
package app.brirofen

data class BriroFenButtonUiModel(
    val text: String,
    val isDisabled: Boolean
)
