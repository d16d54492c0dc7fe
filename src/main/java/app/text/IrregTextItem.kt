package app.text

import android.content.Context
import android.view.View
import android.widget.TextView
import app.bookings.Action
import app.bookings.CameraSessionHandle
import app.resource.DimenIds
import app.resources2.contextDimensionPixelOffset
import databinding.ItemTextBinding
import recyclerview.adapter.BindingItem
import uimodel.CardModel

data class IrregTextItem(
    private val textUiModel: CardModel,
    private val textSpannableBuilder: SpannableTextBuilder? = null
) : BindingItem<IrregTextItem, ItemTextBinding>() {

    private val layoutRes = CameraSessionHandle.e

    private val viewType = Action.f

    init {
        withIdentifier(textUiModel.hashCode().toLong())
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun getType(): Int = viewType

    override fun bindView(binding: ItemTextBinding, payloads: List<Any>) {
        with(binding) {
            // Irregular items go through markup as a bullet list item; the others use the
            // spannable builder, or plain text when none is given.
            if (textUiModel.isIrregular) {
                applyText(textViewIrregItem, textUiModel.text)
            } else {
                textViewIrregItem.text = textSpannableBuilder?.buildSpannedText(textUiModel.text) ?: textUiModel.text
            }
            textViewIrregItem.setTextAppearance(textUiModel.textAppearance)
            textViewIrregItem.setAccessibilityHeading(textUiModel.accessibilityHeading)
            // Clicks and long clicks are turned off on every bind, whichever branch rendered the
            // text.
            textViewIrregItem.isClickable = false
            textViewIrregItem.isLongClickable = false
        }
    }

    override fun createBinding(view: View) = ItemTextBinding.bind(view)

    class IrregTextConfig(
        private val context: Context
    ) : hz.a_2() {
        override fun a(builder: iz.c_2.a_2) {
            builder.B(context.contextDimensionPixelOffset(DimenIds.markdownDimen))
        }
    }

    // Renders the text as a markdown list item
    private fun applyText(target: TextView, text: String) {
        val context = target.context
        // A new markup instance is built on every bind of an irregular item.
        val markup = hz.e_2.a(context)
            .a(IrregTextConfig(context))
            .e()

        // The "* " prefix makes the text parse as a single markdown bullet.
        markup.b(target, "* $text")
    }
}
