package app.onboard2

import app.booking.OptionalFile

/**
 * UI model representing an onboard menu item for display
 */
data class CalteVioUiModel(
    val title: String,
    val pdfFile: OptionalFile,
    val imageFile: OptionalFile
)
