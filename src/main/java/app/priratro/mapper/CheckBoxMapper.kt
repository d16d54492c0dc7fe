/*
 * Converts a checkbox group response into CheckBox2. Items are keyed by their value, orientation
 * is translated from one enum to the other, and the disabled flag is inverted into isEnabled.
 */
package app.priratro.mapper

import app.award.upgrade.CheckBox2
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CheckBoxItemDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CheckBoxDraneFenComponentResponse

class CheckBoxMapper() {

    /**
     * A missing currentValue counts as false, that is, unchecked.
     */
    private fun mapItem(response: CheckBoxItemDraneFenComponentResponse): CheckBox2.Item {
        return CheckBox2.Item(
            title = response.title,
            value = response.value,
            currentValue = response.currentValue ?: false
        )
    }

    private fun mapOrientation(orientationResponse: CheckBoxDraneFenComponentResponse.Orientation): CheckBox2.Orientation {
        // The when lists both orientation constants without an else, so a new constant in the
        // response enum stops compilation until a branch is added.
        return when (orientationResponse) {
            CheckBoxDraneFenComponentResponse.Orientation.VERTICAL -> CheckBox2.Orientation.VERTICAL
            CheckBoxDraneFenComponentResponse.Orientation.HORIZONTAL -> CheckBox2.Orientation.HORIZONTAL
        }
    }

    fun map(checkBoxResponse: CheckBoxDraneFenComponentResponse): CheckBox2 {
        return CheckBox2(
            id = checkBoxResponse.id,
            isEnabled = !checkBoxResponse.isDisabled,
            isRequired = checkBoxResponse.isRequired,
            orientation = mapOrientation(checkBoxResponse.orientation),
            items = checkBoxResponse.items.associate { it.value to mapItem(it) },
            description = checkBoxResponse.description,
            title = checkBoxResponse.title,
            type = checkBoxResponse.type,
            key = checkBoxResponse.key,
            isMultipleChoice = checkBoxResponse.isMultipleChoice ?: false,
        )
    }
}
