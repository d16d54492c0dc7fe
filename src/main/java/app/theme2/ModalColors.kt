package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Holds only the overlay color used for modals.
 */
data class ModalColors(
    val overlay: Color,
)
