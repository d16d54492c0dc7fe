/*
 * Builds a BoundSelectionCard from its response by handing each field to an injected mapper. The
 * optional action_v2 is mapped only when present; otherwise action2 stays null.
 */
package app.priratro.mapper

import app.award.upgrade.BoundSelectionCard
import com.ixlelia.lhgroupapp.draneFen.data.api.model.BoundSelectionCardDraneFenComponentResponse

class BoundSelectionCardMapper(
    private val obtaFenMapper: ObtaFenMapper,
    private val boundSelectionStateMapper: BoundSelectionStateMapper,
    private val action2Mapper: ActionV2Mapper,
) {
    fun map(response: BoundSelectionCardDraneFenComponentResponse): BoundSelectionCard {
        return BoundSelectionCard(
            obtaFen = obtaFenMapper.map(response.obtaFen),
            state = boundSelectionStateMapper.map(response.state),
            action2 = response.action_v2?.let { action2Mapper.map(it) },
        )
    }
}
