package sizes

import androidx.compose.ui.unit.dp

/** Fixed component sizes. */
object Sizes {
    /** The square image of an offer box's Square24 fill. */
    val squareImage = 24.dp
}
