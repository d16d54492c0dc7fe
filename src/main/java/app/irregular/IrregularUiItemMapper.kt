/*
 * Turns an IrregularUiModel into recycler view binding items: each flight card is wrapped as is,
 * and each button is paired with the actions ActionSelector picks for its type before
 * TextLinkFactory builds its item.
 */
package app.irregular

import androidx.viewbinding.ViewBinding
import app.irregular.textlink.TextLinkFactory
import app.irregular.ui.IrregularUiModel
import app.irregularity.screen.ActionSelector
import app.bookings.AllIrregItemActions
import app.irreg.flightcard.IrregFlightCardItem
import app.ui.irregspace.IrregSpaceItemMapper
import recyclerview.adapter.BindingItem

class IrregularUiItemMapper(
    private val actionsFactory: ActionSelector,
    private val textLinkFactory: TextLinkFactory,
    private val spaceFactory: IrregSpaceItemMapper) {

    fun toItems(uiModel: IrregularUiModel, actions: AllIrregItemActions): List<BindingItem<*, out ViewBinding>> {
        val flightCardItems = uiModel.flightCards.map { IrregFlightCardItem(it) }

        val buttonItems = uiModel.buttons.map {
            textLinkFactory.toItem(it, actionsFactory.selectActions(it.type, actions))
        }

        val spaceItem = uiModel.space?.let { spaceFactory.toSpaceItem(it) }

        // Cards come first, then buttons, then at most one space item; a null space adds nothing.
        return flightCardItems + buttonItems + listOfNotNull(spaceItem)
    }

}
