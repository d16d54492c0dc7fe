/*
 * Packs the leg grid position, passenger position and property type into a click id. Dagger's
 * Reusable scope allows one shared instance.
 */
package app.seatmap.ui

import dagger.Reusable
import editableproperty.PassengerEditablePropertyClickId
import editableproperty.EditablePropertyType
import javax.inject.Inject

@Reusable
class ClickIdFactory @Inject constructor() {

    fun createClickId(legPositionOnGrid: Int, passengerPosition: Int, type: EditablePropertyType) =
        PassengerEditablePropertyClickId(legPositionOnGrid, passengerPosition, type)
}
