/*
 * Holds the data CarrierInfo needs to draw one carrier row.
 */
package carrier

data class CarrierInfoUiModel(
    val carrierCode: String,
    val carrierLabel: String,
    val isDisabled: Boolean,
)
