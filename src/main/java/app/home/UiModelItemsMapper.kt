/*
 * Converts a HomeUiModel into an ordered list of binding items: text card, then space, then
 * button. Each part is built only when its field is non-null, and absent parts are dropped, so the
 * list holds zero to three items.
 */
package app.home

import app.bookings.AllIrregItemActions
import app.irregularity.screen.ActionSelector
import app.text.IrregTextItem
import app.ui.irregspace.IrregSpaceItemMapper
import androidx.viewbinding.ViewBinding
import homemodel.HomeUiModel
import irreg.button.IrregButtonBinder
import recyclerview.adapter.BindingItem

class UiModelItemsMapper(
    private val spaceFactory: IrregSpaceItemMapper,
    private val actionsFactory: ActionSelector,
    private val buttonFactory: IrregButtonBinder
) {
    /**
     * Items are collected in a nullable list so that a missing field just adds null; filterNotNull
     * at the end removes those entries.
     */
    fun toItems(
        uiModel: HomeUiModel,
        actions: AllIrregItemActions
    ): List<BindingItem<*, out ViewBinding>> =
        listOf<BindingItem<*, out ViewBinding>?>(
            uiModel.cardModel?.let(::IrregTextItem)
        )
            .plus(
                uiModel.space?.let(spaceFactory::toSpaceItem)
            )
            .plus(
                uiModel.bookingsCard?.let {
                    // The button gets only the actions matching this card's action type.
                    buttonFactory.createItem(
                        it,
                        actionsFactory.selectActions(it.actionType, actions)
                    )
                }
            )
            .filterNotNull()
}
