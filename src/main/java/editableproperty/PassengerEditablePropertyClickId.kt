/*
 * Identifies a clicked property by leg, passenger and property type.
 */
package editableproperty

data class PassengerEditablePropertyClickId(
    val legPositionOnGrid: Int,
    val passengerPosition: Int,
    val type: EditablePropertyType,
)
