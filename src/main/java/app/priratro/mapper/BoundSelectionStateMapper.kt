/*
 * Turns a bound-selection state response into an AwardUpgradeState by checking its runtime
 * subtype. Initial and selected responses each go through their own mapper. That result is then
 * copied field by field into the matching AwardUpgradeState subclass. Any other subtype becomes
 * DefaultState.
 */
package app.priratro.mapper

import app.award.upgrade.AwardUpgradeState
import com.ixlelia.lhgroupapp.draneFen.data.api.model.AwardUpgradeInitialStateDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.AwardUpgradeSelectedStateDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.BoundSelectionStateDraneFenComponentResponse

class BoundSelectionStateMapper(
    private val awardUpgradeInitialStateMapper: AwardUpgradeInitialStateMapper,
    private val awardUpgradeSelectedStateMapper: AwardUpgradeSelectedStateMapper,
) {
    private fun mapInitialState(
        state: AwardUpgradeInitialStateDraneFenComponentResponse
    ): AwardUpgradeState.AwardUpgradeInitial {
        val initial = awardUpgradeInitialStateMapper.map(state)
        // Arguments are positional, so their order must stay in step with the AwardUpgradeInitial
        // constructor's parameter order.
        return AwardUpgradeState.AwardUpgradeInitial(
            initial.classLabel,
            initial.classBadgeV2,
            initial.priceLabel,
            initial.priceValue,
            initial.notification,
            initial.isDisabled,
        )
    }

    private fun mapSelectedState(
        state: AwardUpgradeSelectedStateDraneFenComponentResponse
    ): AwardUpgradeState.AwardUpgradeSelected {
        val selected = awardUpgradeSelectedStateMapper.map(state)
        return AwardUpgradeState.AwardUpgradeSelected(
            selected.upgradedClass.name,
            selected.classBadgeV2,
            selected.statusBadgeV2,
            selected.priceLabel,
            selected.priceValue,
            selected.removeActionV2,
        )
    }

    private fun mapDefaultState(): AwardUpgradeState {
        return AwardUpgradeState.DefaultState
    }

    fun map(state: BoundSelectionStateDraneFenComponentResponse): AwardUpgradeState {
        // Any response subtype not matched by the two is branches falls to DefaultState instead of
        // raising an error.
        return when (state) {
            is AwardUpgradeInitialStateDraneFenComponentResponse -> mapInitialState(state)
            is AwardUpgradeSelectedStateDraneFenComponentResponse -> mapSelectedState(state)
            else -> mapDefaultState()
        }
    }
}
