package cards

import androidx.annotation.StyleRes

/**
 * A message card of a bound's irregularity: its text, its style and whether the user can close it.
 */
data class CardModel(
    val message: String,
    @StyleRes val style: Int,
    val isCloseable: Boolean,
)
