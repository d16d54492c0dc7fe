/*
 * Converts a button response into ButtonV2 and maps its action through ActionV2Mapper. A missing
 * isDisabled counts as false, so the button is enabled by default.
 */
package app.priratro.mapper

import app.award.upgrade.ButtonV2
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ButtonV2DraneFenComponentResponse

class ButtonV2Mapper(private val action2Mapper: ActionV2Mapper) {

    fun map(response: ButtonV2DraneFenComponentResponse): ButtonV2 {
        return ButtonV2(
            text = response.text,
            variant = response.variant.value,
            actionV2 = action2Mapper.map(response.action_v2),
            isDisabled = response.isDisabled ?: false
        )
    }
}
