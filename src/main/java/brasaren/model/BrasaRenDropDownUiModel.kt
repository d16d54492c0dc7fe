/*
 * Holds one drop-down entry's text and whether it is the last entry.
 */
package brasaren.model

data class BrasaRenDropDownUiModel(
    val text: String,
    val isLastElement: Boolean
)
