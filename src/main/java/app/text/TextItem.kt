package app.text

import android.view.View
import app.bookings.Action
import app.bookings.CameraSessionHandle
import databinding.ItemTextBinding
import recyclerview.adapter.BindingItem
import uimodel.CardModel

class TextItem(
    var textUiModel: CardModel,
    private val textSpannableBuilder: SpannableTextBuilder?
) : BindingItem<TextItem, ItemTextBinding>() {

    private val layoutRes = CameraSessionHandle.e

    private val viewType = Action.f

    init {
        // The identifier comes from the model's hashCode and is set only once, so reassigning
        // textUiModel later leaves the old identifier in place.
        withIdentifier(textUiModel.hashCode().toLong())
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun getType(): Int = viewType

    override fun bindView(binding: ItemTextBinding, payloads: List<Any>) {
        with(binding) {
            // Without a builder the raw text is shown unstyled.
            textViewIrregItem.text = textSpannableBuilder?.buildSpannedText(textUiModel.text) ?: textUiModel.text
            textViewIrregItem.setTextAppearance(textUiModel.textAppearance)
        }
    }

    override fun createBinding(view: View) = ItemTextBinding.bind(view)
}
