/*
 * Pairs a rotations title with exactly one flight card model.
 */
package app.rotations3

data class RotationsUiModel(
    val title: String,
    val flightCard: RotationsCardUiModel
)
