/*
 * Binds a CardModel's text and style into the TextView of an ItemTextBinding row. The text passes
 * through the SpannableTextBuilder when one is given, and is used as plain text otherwise.
 */
package app.text

import android.view.View
import app.bookings.BookingsLayouts
import app.bookings.BookingsViewTypes
import databinding.ItemTextBinding
import recyclerview.adapter.BindingItem
import app.irregular.model.CardModel

class TextItem(
    var textUiModel: CardModel,
    private val textSpannableBuilder: SpannableTextBuilder?
) : BindingItem<TextItem, ItemTextBinding>() {

    private val itemLayoutRes = BookingsLayouts.ITEM_TEXT

    private val viewType = BookingsViewTypes.ITEM_TEXT

    init {
        // The identifier is computed once here. Assigning a new textUiModel later leaves it
        // unchanged.
        identifier = textUiModel.hashCode().toLong()
    }

    override val layoutRes: Int get() = itemLayoutRes

    override val type: Int get() = viewType

    override fun bindView(binding: ItemTextBinding, payloads: List<Any>) {
        with(binding) {
            // With no builder, the raw string is shown without spans.
            textViewIrregItem.text = textSpannableBuilder?.buildSpannedText(textUiModel.text) ?: textUiModel.text
            textViewIrregItem.setTextAppearance(textUiModel.style)
        }
    }

    override fun createBinding(view: View) = ItemTextBinding.bind(view)
}
