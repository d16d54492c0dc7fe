/*
 * Turns a scenario UI model into the ordered list of recycler items. The list holds an optional
 * header card, then an optional spacer, then one more-info item for each scenario item, keeping
 * the model's item order.
 */
package app.scenario

import app.bookings.AllIrregItemActions
import app.irregularity.screen.ActionSelector
import app.scenario.items.MoreInfoFactory
import app.scenario.ui.ScenarioUiModel
import app.text.IrregTextItem
import app.ui.irregspace.IrregSpaceItemMapper
import recyclerview.adapter.BindingItem
import androidx.viewbinding.ViewBinding

class ScenarioItemsMapper(private val spaceFactory: IrregSpaceItemMapper, private val moreInfoFactory: MoreInfoFactory, private val actionsFactory: ActionSelector) {

    fun toItems(uiModel: ScenarioUiModel, actions: AllIrregItemActions): List<BindingItem<*, out ViewBinding>> {
        // listOfNotNull drops a missing card or space. An empty model therefore yields only the
        // mapped items, which may be none at all.
        return listOfNotNull(
            uiModel.card?.let { IrregTextItem(it) },
            uiModel.space?.let { spaceFactory.toSpaceItem(it) },
        ) + uiModel.items.map {
            // Each item's actions are picked from the shared set according to that item's own
            // action type.
            moreInfoFactory.create(it, actionsFactory.selectActions(it.type, actions))
        }
    }
}
