package app.seatmap.ui

import dagger.Reusable
import editableproperty.EditablePropertyClickId
import editableproperty.EditablePropertyType
import javax.inject.Inject

@Reusable
internal class ClickIdFactory @Inject constructor() {

    fun createClickId(legPositionOnGrid: Int, passengerPosition: Int, type: EditablePropertyType) =
        EditablePropertyClickId(legPositionOnGrid, passengerPosition, type)
}
