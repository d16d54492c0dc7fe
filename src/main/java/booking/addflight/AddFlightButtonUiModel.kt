/*
 * Immutable label and visibility pair for the add-flight button.
 */
package booking.addflight

data class AddFlightButtonUiModel(
   val text: String,
   val show: Boolean,
)
