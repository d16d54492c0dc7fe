package app.irregular.textlink

import androidx.viewbinding.ViewBinding
import app.irregular.model.ActionStyle
import app.irregular.model.BookingsCard
import app.irregular.model.IrregButtonAction
import irreg.button.IrregButtonBinder
import recyclerview.adapter.BindingItem

/** Makes the row of a link button: a secondary button that passes the model's action to the given handler. */
class TextLinkFactory(private val buttonFactory: IrregButtonBinder) {
    fun toItem(model: IrregButtonUiModel, action: ((IrregButtonAction) -> Unit)?): BindingItem<*, out ViewBinding> =
        buttonFactory.createItem(BookingsCard(model.text, ActionStyle.SECONDARY, model.type, model.action), action)
}
