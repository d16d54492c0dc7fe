package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Holds only the dim color used for modals.
 */
data class ModalColors(
    val dim: Color,
)
