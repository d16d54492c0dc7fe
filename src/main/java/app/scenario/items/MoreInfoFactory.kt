package app.scenario.items

import androidx.viewbinding.ViewBinding
import app.irregular.model.ActionStyle
import app.irregular.model.BookingsCard
import app.irregular.model.IrregButtonAction
import irreg.button.IrregButtonBinder
import recyclerview.adapter.BindingItem

/** Makes the row of a more-info link: a secondary button that passes the item's action to the given handler. */
class MoreInfoFactory(private val buttonFactory: IrregButtonBinder) {
    fun create(item: ScenarioItem, action: ((IrregButtonAction) -> Unit)?): BindingItem<*, out ViewBinding> =
        buttonFactory.createItem(BookingsCard(item.text, ActionStyle.SECONDARY, item.type, item.action), action)
}
