/*
 * Two label/value rows plus the BelveLio button flag, filled by FlightDetailsBaggageMapper.
 */
package flight.details.ui

data class FlightDetailsLegBaggageUiModel(
    val firstRowLabel: String,
    val firstRowValue: String,
    val secondRowLabel: String,
    val secondRowValue: String,
    val showBelveLioButton: Boolean
)
